/*
 * Schedules a SendFcmTokenToLoyaltyWorker through WorkManager inside a Completable, so the enqueue
 * runs only when the Completable is subscribed and WorkManager is fetched then.
 */
package uk.co.brilevia.costa.costa.domain.feature.loyalty.firebase

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider
import timber.log.Timber
import app.work3.WorkRequestFactory

/**
 * Enqueues the sending of the Fcm token to loyalty.
 */
class FcmTokenWorkEnqueuer(
    private val workManagerProvider: Provider<WorkManager>,
    private val tag: String
) {

    fun enqueue(fcmToken: String): Completable {
        return Completable.fromAction {
            Timber.d("Enqueuing worker for fcm token $fcmToken")
            val inputData = SendFcmTokenToLoyaltyWorker.createInputData(fcmToken)
            // The unique-work name here is the constructor tag, not the token, so a new token
            // replaces any send still pending under that tag and only the latest token is kept.
            workManagerProvider.get().enqueueUniqueWork(
                tag,
                ExistingWorkPolicy.REPLACE,
                WorkRequestFactory.buildRequest(SendFcmTokenToLoyaltyWorker::class.java, inputData, tag)
            )
        }
    }
}
