/*
 * Starts the background job that accepts shared reward vouchers. It builds a one-time request for
 * AcceptRewardVouchersWorker that carries the share code and the registration flag, then enqueues
 * it as unique work under the injected name. WorkManager is fetched from its Provider only when a
 * request is actually made.
 */
package app.di.basket

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.rewards.AcceptRewardVouchersWorkManager
import javax.inject.Provider
import uk.co.brilevia.costa.costa.features.home.workers.AcceptRewardVouchersWorker
import javax.inject.Inject
import javax.inject.Named

/**
 * Queues AcceptRewardVouchersWorker as unique work named workerName (the worker's class name, which
 * the dashboard observes), with the input keys the worker reads.
 */
class AcceptRewardVouchersWorkManagerImpl @Inject constructor(
    private val workManagerProvider: Provider<WorkManager>,
    @Named("acceptRewardVouchersWorkerName") private val workerName: String
) : AcceptRewardVouchersWorkManager {

    override fun enqueue(shareCode: String, isFromRegistration: Boolean) {
        // An empty code means no shared rewards are pending, so there is nothing to accept.
        if (shareCode.isEmpty()) return
        val request = OneTimeWorkRequest.Builder(AcceptRewardVouchersWorker::class.java)
            .setInputData(workDataOf(SHARE_CODE to shareCode, IS_FROM_REGISTRATION to isFromRegistration))
            .build()
        // REPLACE cancels any pending or running work with the same name and queues this request.
        // For example, enqueue("A", false) followed by enqueue("B", true) leaves only the B
        // request.
        workManagerProvider.get().enqueueUniqueWork(workerName, ExistingWorkPolicy.REPLACE, request)
    }

    private companion object {
        /**
         * These keys must match the names AcceptRewardVouchersWorker reads from its input data;
         * changing only one side makes the worker miss the value.
         */
        const val SHARE_CODE = "SHARE_CODE"
        const val IS_FROM_REGISTRATION = "IS_FROM_REGISTRATION"
    }
}
