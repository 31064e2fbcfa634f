/*
 * Queues one worker that sends the FCM token to the commerce side, kept unique by its tag. Nothing
 * is scheduled until the returned Completable is subscribed.
 */
package app.fcm

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.work3.WorkRequestFactory
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider
import timber.log.Timber
import uk.co.brilevia.costa.costa.domain.feature.commerce.firebase.SendFcmTokenToCommerceWorker

class FcmTokenEnqueuer(
    private val workManagerProvider: Provider<WorkManager>,
    private val tag: String
) {

    fun enqueue(): Completable = Completable.fromAction {
        enqueueWorker()
    }

    private fun enqueueWorker() {
        Timber.i("Enqueuing worker for fcm token")

        // REPLACE drops unfinished work with the same unique name, here the tag, so repeated calls
        // leave only the newest request.
        workManagerProvider.get().enqueueUniqueWork(
            tag,
            ExistingWorkPolicy.REPLACE,
            WorkRequestFactory.buildRequest(SendFcmTokenToCommerceWorker::class.java, tag = tag)
        )
    }
}
