/*
 * Error handler for onErrorResumeNext that logs a failed event send and completes, so the chain
 * ends without an error.
 */
package app.gameevents

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import logging.Logger

object ClickEventErrorLogger : Function<Throwable, Completable> {
    override fun apply(error: Throwable): Completable {
        Logger.logError(error, "Unable to send click event to API")
        return Completable.complete()
    }
}
