/*
 * Turns a WorkManager WorkInfo into a WorkItem based on the work's state alone. On failure it also
 * lifts two integer ids from the worker's output data.
 */
package app.di.basket

import androidx.work.WorkInfo
import dashboard.items.WorkInfoMapper
import work.WorkItem

/**
 * Reads where the accept-vouchers work stands: done, failed with the worker's error texts (string
 * resources under WORKER_ERROR_MESSAGE_TITLE and WORKER_ERROR_MESSAGE), still to run, or cancelled.
 */
class AcceptRewardsWorkData : WorkInfoMapper {
    /**
     * The when is an expression over WorkInfo.State with no else branch, so Kotlin requires every
     * state to be covered. A state added to the enum would stop this compiling.
     */
    override fun map(workInfo: WorkInfo): WorkItem = when (workInfo.state) {
        WorkInfo.State.SUCCEEDED -> WorkItem.Success
        // getInt falls back to 0 for a missing key, so a failure whose output holds neither key
        // maps to Error(0, 0).
        WorkInfo.State.FAILED -> WorkItem.Error(
            workInfo.outputData.getInt(ERROR_TITLE_KEY, 0),
            workInfo.outputData.getInt(ERROR_MESSAGE_KEY, 0),
        )
        // BLOCKED work, which waits on prerequisite work, counts as processing along with queued
        // and running work.
        WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED -> WorkItem.Processing
        WorkInfo.State.CANCELLED -> WorkItem.None
    }

    private companion object {
        const val ERROR_TITLE_KEY = "WORKER_ERROR_MESSAGE_TITLE"
        const val ERROR_MESSAGE_KEY = "WORKER_ERROR_MESSAGE"
    }
}
