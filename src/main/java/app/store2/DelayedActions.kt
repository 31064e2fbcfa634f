/*
 * Runs an action repeatedly on RxJava's computation scheduler and emits each result.
 */
package app.store2

import app.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class DelayedActions(private val schedulersProvider: Schedulers) {

    fun <T : Any> scheduleAction(actionToPerform: () -> T, period: Long, timeUnit: TimeUnit, initialDelay: Long = 0): Observable<T> {
        // The first call follows initialDelay, then one call per period until the subscriber
        // disposes.
        return Observable.interval(initialDelay, period, timeUnit, schedulersProvider.computation2()).map {
            actionToPerform.invoke()
        }
    }
}
