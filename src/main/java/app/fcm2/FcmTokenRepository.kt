/*
 * Serves the FCM token through a Maybe that reads the stored value first and asks
 * FirebaseRepository only when the store returns null. A failed Firebase fetch is logged and
 * turned into an empty completion, so a Firebase failure reaches callers as a Maybe with no value.
 * saveToken writes to the same store that getToken reads.
 */
package app.fcm2

import actions.KeyValueStore
import javax.inject.Inject
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * A source for FCM (Firebase Cloud Messaging) token.
 *
 * Prefers the token from [fcmStore] and fetches it from Firebase only if not found in the storage.
 */
class FcmTokenRepository @Inject constructor(
  private val fcmStore: KeyValueStore,
  private val firebaseRepository: FirebaseRepository,
) :
  FcmTokenSource {
  /**
   * Maybe.fromCallable completes empty when fetchStoredToken returns null, and that empty
   * completion triggers switchIfEmpty. MissingTokenLogger therefore fires only on that path, when
   * the fallback is subscribed.
   */
  override fun getToken(): Maybe<String> {
    // Stored token comes first; Firebase is subscribed only as the fallback passed to switchIfEmpty.
    return Maybe.fromCallable(::fetchStoredToken)
      .doOnSuccess(StoredTokenLogger.instance)
      .switchIfEmpty(
        firebaseRepository.fetchToken()
          .toMaybe()
          .onErrorResumeNext(::forceFetchOnError)
          .doOnSubscribe(MissingTokenLogger.instance)
          .doOnSuccess(FirebaseTokenLogger.instance)
      )
  }

  override fun saveToken(token: String) {
    fcmStore.setValue(token)
  }

  private fun fetchStoredToken(): String? {
    return fcmStore.getValue()
  }


  /**
   * Swallows the error after logging it, so the fallback completes empty instead of making
   * getToken fail.
   */
  private fun forceFetchOnError(it: Throwable): Maybe<String> {
    timber.log.Timber.w(it, "Failed to force fetch FCM token")
    return Maybe.empty()
  }

  /**
   * Each logger is held as a single companion instance and passed as a Consumer to doOnSuccess or
   * doOnSubscribe.
   */
  private class StoredTokenLogger : Consumer<String> {
    override fun accept(t: String) {
      logStoredToken(t)
    }

    private fun logStoredToken(token: String) {
      timber.log.Timber.d("Got FCM token from storage: $token")
    }

    companion object {
      val instance = StoredTokenLogger()
    }
  }

  private class MissingTokenLogger : Consumer<Disposable> {
    override fun accept(t: Disposable) {
      logMissingToken(t)
    }

    private fun logMissingToken(disposable: Disposable) {
      timber.log.Timber.d("FCM token is not present in storage, requesting it from Firebase")
    }

    companion object {
      val instance = MissingTokenLogger()
    }
  }

  private class FirebaseTokenLogger : Consumer<String> {
    override fun accept(t: String) {
      logFirebaseToken(t)
    }

    private fun logFirebaseToken(token: String) {
      timber.log.Timber.d("Got FCM token from Firebase: $token")
    }

    companion object {
      val instance = FirebaseTokenLogger()
    }
  }
}
