/*
 * Reports an OPENED event for a message through EventsApi, taking the message id and priority from
 * the work input data. Both inputs are read while the worker is constructed, so a missing value
 * throws before createWork runs. The Factory supplies EventsApi for ChildWorkerFactory-based
 * creation.
 */
package uk.co.brilevia.costa.costa.domain.feature.events.interactor

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.events.api.EventsApi
import workerfactory.ChildWorkerFactory

internal class NotificationTappedRetryWorker(
    context: Context,
    params: WorkerParameters,
    private val eventsApi: EventsApi
) : RxWorker(context, params) {

    private val messageId: String =
        requireNotNull(params.inputData.getString("MESSAGE_ID")) {
            "messageId cannot be null"
        }

    /**
     * valueOf throws IllegalArgumentException if the PRIORITY string names no constant.
     */
    private val priority: EventsApi.Priority =
        EventsApi.Priority.valueOf(
            requireNotNull(params.inputData.getString("PRIORITY")) {
                "priority cannot be null"
            }
        )

    override fun createWork(): Single<Result> {

        return eventsApi.sendEvent(
            action = "OPENED",
            messageId = messageId,
            priority = priority
        )
            .andThen(Single.just(Result.success()))
            .onErrorResumeNext { throwable ->
                when {
                    // runAttemptCount starts at 0, so failures on counts 0 to 4 retry and a
                    // failure at count 5 ends the work.
                    runAttemptCount >= MAX_RETRIES -> Single.just(Result.failure())
                    else -> Single.just(Result.retry())
                }
            }

    }

    class Factory(
        private val eventsApi: EventsApi
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return NotificationTappedRetryWorker(appContext, params, eventsApi)
        }
    }

    private companion object {
        private const val MAX_RETRIES = 5
    }

}
