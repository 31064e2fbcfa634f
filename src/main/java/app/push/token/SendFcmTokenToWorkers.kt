/*
 * Fetches the push token and enqueues the Commerce work, then the Loyalty work with that token,
 * but only when a stored auth token exists. Otherwise it logs and completes at once.
 */
package app.push.token

import app.storage.AuthTokenRepository
import app.fcm.FcmTokenEnqueuer
import app.fcm2.FcmTokenSource
import timber.log.Timber as Logger
import io.reactivex.rxjava3.core.Completable
import uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase.FcmTokenWorkEnqueuer

/**
 * Sends the current FCM token to the Loyalty and Commerce workers iff the user is currently logged in.
 */
internal class SendFcmTokenToWorkers(
    private val authTokenRepository: AuthTokenRepository,
    private val fcmTokenRepository: FcmTokenSource,
    private val startFcmTokenToCommerceWorkerUseCase: FcmTokenEnqueuer,
    private val startFcmTokenToLoyaltyWorkerUseCase: FcmTokenWorkEnqueuer
) {

    fun sendFcmToken(): Completable {
        // The auth check runs when sendFcmToken is called, not on subscription, so a login after
        // that call doesn't change the returned Completable.
        return if (authTokenRepository.getToken() != null) {
            fcmTokenRepository.getToken()
                .flatMapCompletable { token ->
                    Logger.d("Starting workers to send FCM token to Loyalty & Commerce")
                    // andThen starts the Loyalty enqueue only after the Commerce enqueue
                    // completes, and an error in either one fails the whole Completable.
                    startFcmTokenToCommerceWorkerUseCase.enqueue().andThen(startFcmTokenToLoyaltyWorkerUseCase.enqueue(token))
                }
        } else {
            Logger.d("Cannot send FCM token to Loyalty or Commerce APIs as there's no authToken")
            Completable.complete()
        }
    }
}
