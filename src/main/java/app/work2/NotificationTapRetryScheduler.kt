/*
 * Schedules a background retry of a notification-tap event, keeping one pending job per message.
 * NotificationTappedRetryWorker runs the job once the device has a network connection.
 */
package app.work2

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import uk.co.brilevia.costa.costa.data.events.api.EventsApi
import uk.co.brilevia.costa.costa.domain.feature.events.interactor.NotificationTappedRetryWorker
import javax.inject.Provider
import java.util.concurrent.TimeUnit

class NotificationTapRetryScheduler(
    private val workManagerProvider: Provider<WorkManager>,
    private val tag: String
) {

    fun enqueueRetry(messageId: String, priority: EventsApi.Priority) {
        // The worker receives the message id and the priority's enum name under these keys.
        val data = Data.Builder()
            .putString("MESSAGE_ID", messageId)
            .putString("PRIORITY", priority.name)
            .build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Failed attempts back off exponentially, starting from 30 seconds.
        val oneTimeWorkRequest = OneTimeWorkRequest.Builder(NotificationTappedRetryWorker::class.java)
            .setInputData(data)
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30000L,
                TimeUnit.MILLISECONDS
            )
            .setConstraints(constraints)
            .build()

        // The unique name joins tag and message id, so tag "tap" and id "42" give "tap:42".
        // REPLACE cancels any pending job with that name and enqueues the new request.
        workManagerProvider.get().enqueueUniqueWork(
            "$tag:$messageId",
            ExistingWorkPolicy.REPLACE,
            oneTimeWorkRequest
        )
    }
}
