/*
 * Reads the current FCM token and passes it to the work enqueuer. The Completable finishes when
 * enqueueing finishes, and an error from either step ends it with that error.
 */
package app.work3

import app.fcm2.FcmTokenSource
import app.usecase.CompletableUseCase
import io.reactivex.rxjava3.core.Completable
import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase.FcmTokenWorkEnqueuer

class RefreshFcmMetadataUseCase @Inject constructor(
    private val fcmTokenRepository: FcmTokenSource,
    private val startFcmTokenToLoyaltyWorkerUseCase: FcmTokenWorkEnqueuer
) :
    CompletableUseCase {

    override fun execute(): Completable {
        // This runs when execute is called, not when the result is subscribed.
        timber.log.Timber.d("Starting refresh of UserMetaData around FCM")
        return fcmTokenRepository.getToken()
            .flatMapCompletable { token -> startFcmTokenToLoyaltyWorkerUseCase.enqueue(token) }
    }
}
