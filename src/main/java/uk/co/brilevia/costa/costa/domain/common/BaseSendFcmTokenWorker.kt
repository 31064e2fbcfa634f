/*
 * Runs a subclass-supplied Completable that sends the fcm token as WorkManager work on the io2
 * scheduler, and maps its completion to a success result. On error it asks WorkManager to retry
 * while the run attempt count is below ten. After that it returns a failure whose output data
 * carries the error message. Subclasses only implement sendFcmToken, while scheduling, logging and
 * the retry decision stay here.
 */
package uk.co.brilevia.costa.costa.domain.common

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.rxjava3.RxWorker
import app.schedulers.Schedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import java.util.concurrent.TimeUnit

/**
 * Base worker to send the fcm token, retrying on failure
 */
abstract class BaseSendFcmTokenWorker(
    appContext: Context,
    params: WorkerParameters,
    private val schedulersProvider: Schedulers
) : RxWorker(appContext, params) {

    /**
     * Sends the fcm token; provided by the concrete workers
     */
    abstract fun sendFcmToken(): Completable

    override fun getBackgroundScheduler(): Scheduler = schedulersProvider.io2()

    override fun createWork(): Single<Result> {
        Logger.log("Creating fcm token sending work")
        return sendFcmToken().doOnComplete(onTokenSent())
                .andThen(Single.just(Result.success()))
                .onErrorResumeNext {
                    // Attempts 0 through 9 retry, and from attempt 10 on the work fails. The
                    // logged delay is 30 s doubled per attempt, so attempt 2 logs 120.0s; that
                    // value is only logged, not applied here.
                    val result = if (runAttemptCount < MAX_RETRIES) {
                        Logger.logError(it, "fcm token could not be sent, retrying in ${
                            TimeUnit.MILLISECONDS.run {
                                Math.scalb(toSeconds(30000).toDouble(), runAttemptCount)
                            }
                        }s")
                        Single.just(Result.retry())
                    } else {
                        failureResult(it)
                    }

                    result.doOnError(ErrorLoggingConsumer.instance)
                            .subscribeOn(backgroundScheduler)
                }
    }

    /**
     * The output data holds the throwable's message under error_desc, or the fallback text when
     * the message is null.
     */
    private fun failureResult(throwable: Throwable): Single<Result> = Single.just(
        Result.failure(buildErrorData(throwable.message ?: NO_MESSAGE_OR_RETRIES_EXHAUSTED))
    )

    private fun buildErrorData(errorDesc: String): Data = Data.Builder().putString(KEY_ERROR_DESC, errorDesc).build()

    private class ErrorLoggingConsumer : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            Logger.logError(throwable, "Error occurred during execution")
        }

        companion object {
            /**
             * Each access builds a new consumer instance.
             */
            val instance: ErrorLoggingConsumer
                get() = ErrorLoggingConsumer()
        }
    }

    companion object {

        private const val MAX_RETRIES = 10

        private const val KEY_ERROR_DESC = "error_desc"

        private const val NO_MESSAGE_OR_RETRIES_EXHAUSTED = "No message or exhausted retries"

        private fun onTokenSent() = Action(::logTokenSent)

        private fun logTokenSent() {
            Logger.log("fcm token sent successfully")
        }
    }
}
