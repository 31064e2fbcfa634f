/*
 * Background work that saves the user's push-notification choice as a QuaviNor that sets only that
 * flag and passes null for its other three values. doWork subscribes to the save use case, and
 * each callback writes success, retry or failure into the shared result field, which doWork then
 * returns. The nested factory gives each new worker the same injected use case.
 */
package uk.co.brilevia.costa.costa.features.notificationprompt

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.loyalty.preferences.QuaviNorSaveUseCase
import logging.Logger
import uk.co.renmerex.coremodule.model.QuaviNor
import workerfactory.ChildWorkerFactory
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

class NotificationPreferenceWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val updateQuaviNorUseCase: QuaviNorSaveUseCase
) : Worker(context, workerParams) {

    private lateinit var result: ListenableWorker.Result

    /**
     * Assumes the use case calls back before subscribe returns; otherwise result is still unset and
     * reading it throws.
     */
    override fun doWork(): ListenableWorker.Result {
        updateQuaviNorUseCase.saveQuaviNor(createQuaviNor())
            .subscribe(
                { onUpdateSucceeded() },
                object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        // runAttemptCount starts at 0, so attempts 0 to 4 ask for a retry, and the
                        // sixth attempt (count 5) logs and gives up with failure.
                        if (runAttemptCount >= 5) {
                            result = ListenableWorker.Result.failure()
                            Logger.log("Failed to update contact preferences")
                        } else {
                            result = ListenableWorker.Result.retry()
                        }
                    }
                }
            )

        return result
    }

    private fun onUpdateSucceeded() {
        result = ListenableWorker.Result.success()
    }

    private fun createQuaviNor(): QuaviNor {
        // If the NOTIFICATION_PERMISSION key is missing, the choice defaults to true and
        // notifications count as allowed.
        val pushNotificationChoice = inputData.getBoolean("NOTIFICATION_PERMISSION", true)

        return QuaviNor(null, null, pushNotificationChoice, null)
    }

    class NotificationPreferenceWorkerFactory @Inject constructor(
        private val updateQuaviNorUseCase: QuaviNorSaveUseCase
    ) : ChildWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return NotificationPreferenceWorker(
                appContext,
                params,
                updateQuaviNorUseCase
            )
        }
    }
}
