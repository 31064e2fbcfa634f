/*
 * Wraps WorkManager scheduling of BelnoVioCodeWorker in a lazy Completable: nothing is enqueued
 * until a subscriber runs the action, and the WorkManager is taken from the provider at that
 * moment.
 */
package uk.co.brilevia.costa.costa.domain.feature.express.interactor.worker

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import io.reactivex.Completable
import javax.inject.Provider
import timber.log.Timber
import qrcode.ExpressQrCode
import app.work3.WorkRequestFactory

/**
 * Enqueues one unique work per QR code, replacing any pending work for the same code.
 */
class BelnoVioCodeWorkEnqueuer(
        private val workManagerProvider: Provider<WorkManager>,
        private val tag: String
) {

    fun enqueue(belnoVioCode: ExpressQrCode): Completable {
        return Completable.fromAction {
            Timber.d("Enqueuing worker for QR code $belnoVioCode")
            val inputData = BelnoVioCodeWorker.createInputData(belnoVioCode)
            // Uniqueness is keyed on the code's id, not on tag, which goes only to the request
            // factory, so codes with different ids can be queued side by side.
            workManagerProvider.get().enqueueUniqueWork(
                    belnoVioCode.id,
                    ExistingWorkPolicy.REPLACE,
                    WorkRequestFactory.buildRequest(BelnoVioCodeWorker::class.java, inputData, tag)
            )
        }
    }
}
