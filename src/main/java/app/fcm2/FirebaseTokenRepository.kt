/*
 * Fetches the FCM token from FirebaseMessaging and wraps it in a Single. requestToken runs on each
 * subscription and checks Google Play services availability first, then connectivity. If either
 * check fails, it fails with a DomainException before contacting Firebase. On success the token is
 * written to fcmStore before the Single succeeds, so later reads of the store see it.
 */
package app.fcm2

import android.content.Context
import actions.KeyValueStore
import androidx.core.content.ContextCompat
import app.network2.NetworkStatus
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import uk.co.renmerex.coremodule.domain.exception.DomainException

/**
 * An implementation that uses Firebase directly ignoring any token state held in the app's container.
 */
class FirebaseTokenRepository @Inject constructor(
  private val context: Context,
  private val fcmStore: KeyValueStore,
  private val connectivityManager: NetworkStatus,
) : FirebaseRepository {
  override fun fetchToken(): Single<String> {
    return Single.create { requestToken(it) }
  }

  private fun requestTokenFromFirebase(singleEmitter: SingleEmitter<String>) {
    timber.log.Timber.d("Force requesting FCM token from Firebase")
    // The completion listener runs on the main-thread executor of context, so
    // onTokenRequestComplete and the store write happen there.
    FirebaseMessaging.getInstance().token.addOnCompleteListener(
      ContextCompat.getMainExecutor(context)
    ) { task -> onTokenRequestComplete(singleEmitter, task) }
  }

  private fun onTokenRequestComplete(
    singleEmitter: SingleEmitter<String>,
    task: Task<String>,
  ) {
    if (task.isSuccessful) {
      val token = task.result
      timber.log.Timber.d("Force requesting FCM token from Firebase was successful: $token")
      fcmStore.setValue(token)
      singleEmitter.onSuccess(token)
    } else {
      // task.exception may be null. It becomes the cause of UnknownFcmException, which is both
      // logged and emitted.
      val e = UnknownFcmException(task.exception)
      timber.log.Timber.e(e, "Force requesting FCM token from Firebase was unsuccessful")
      singleEmitter.onError(e)
    }
  }

  private fun requestToken(singleEmitter: SingleEmitter<String>) {
    val gmsAvailabilityStatus = GoogleApiAvailability.getInstance()
      .isGooglePlayServicesAvailable(context)

    // Any status other than SUCCESS is carried inside the error, so the caller can tell which
    // availability result occurred.
    if (gmsAvailabilityStatus != ConnectionResult.SUCCESS) {
      singleEmitter.onError(
        DomainException(
          DomainException.Error.GooglePlayServiceConnectionFailed(
            gmsAvailabilityStatus
          )
        )
      )
      return
    }

    if (!connectivityManager.isConnected) {
      singleEmitter.onError(DomainException(DomainException.Error.NoInternet))
      return
    }

    requestTokenFromFirebase(singleEmitter)
  }

  data class UnknownFcmException(val exception: Throwable?) : Throwable(
    "Unknown FCM error",
    exception
  )
}
