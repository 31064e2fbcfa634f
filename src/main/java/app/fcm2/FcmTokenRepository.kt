package app.fcm2

import actions.KeyValueStore
import tl.l_2
import ul.c_2
import xl.f_2

/**
 * A source for FCM (Firebase Cloud Messaging) token.
 *
 * Prefers the token from [fcmStore] and fetches it from Firebase only if not found in the storage.
 */
class FcmTokenRepository(
  private val fcmStore: KeyValueStore,
  private val firebaseRepository: FirebaseRepository,
) :
  FcmTokenSource {
  override fun getToken(): l_2<String> {
    // Stored token comes first; Firebase is subscribed only as the fallback passed to H.
    return l_2.q(::fetchStoredToken)
      .j(StoredTokenLogger.instance)
      .H(
        firebaseRepository.fetchToken()
          .M()
          .z(::forceFetchOnError)
          .i(MissingTokenLogger.instance)
          .j(FirebaseTokenLogger.instance)
      )
  }

  override fun saveToken(token: String) {
    fcmStore.setValue(token)
  }

  private fun fetchStoredToken(): String {
    return fcmStore.getValue()
  }


  /**
   * Turns a Firebase failure into an empty result after logging, so getToken completes without
   * error.
   */
  private fun forceFetchOnError(it: Throwable): l_2<String> {
    ur.a_2.a.l(it, "Failed to force fetch FCM token")
    return l_2.k()
  }

  private class StoredTokenLogger : f_2<String> {
    override fun accept(t: String) {
      logStoredToken(t)
    }

    private fun logStoredToken(token: String) {
      ur.a_2.a.a("Got FCM token from storage: $token")
    }

    companion object {
      val instance = StoredTokenLogger()
    }
  }

  /**
   * Receives the subscription handle, so it logs at the moment the Firebase fallback is
   * subscribed.
   */
  private class MissingTokenLogger : f_2<c_2> {
    override fun accept(t: c_2) {
      logMissingToken(t)
    }

    private fun logMissingToken(disposable: c_2) {
      ur.a_2.a.a("FCM token is not present in storage, requesting it from Firebase")
    }

    companion object {
      val instance = MissingTokenLogger()
    }
  }

  private class FirebaseTokenLogger : f_2<String> {
    override fun accept(t: String) {
      logFirebaseToken(t)
    }

    private fun logFirebaseToken(token: String) {
      ur.a_2.a.a("Got FCM token from Firebase: $token")
    }

    companion object {
      val instance = FirebaseTokenLogger()
    }
  }
}
