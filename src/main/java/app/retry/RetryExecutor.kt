/*
 * Retries a Single with exponential delays until a value passes a success check, an error matches
 * an exit check, or the retries run out. execute turns a rejected value into an error and reruns
 * the source through retryWhen. The nested handler then decides for each error whether to wait or
 * to fail. Delays run as timers on the computation2 scheduler of the given Schedulers.
 */
package app.retry

import app.schedulers.Schedulers
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class RetryExecutor(private val schedulersProvider: Schedulers) {

    /**
     * The defaults accept any value and never stop early, giving up to 9 retries after the first
     * try. A rejected value reaches errorExitCondition as the error raised by toSingle.
     */
    fun <T : Any> execute(
            singleSource: Single<T>,
            successExitCondition: (T) -> Boolean = { true },
            errorExitCondition: (Throwable) -> Boolean = { false },
            backoffBase: Double = 2.0,
            maxRetries: Int = 9
    ): Single<T> {
        // A value failing successExitCondition is filtered out, leaving it empty;
        // toSingle turns that into an error, which triggers a retry (retried as an Observable, the
        // form RetryErrorHandler takes).
        return singleSource
                .filter(FunctionPredicate(successExitCondition))
                .toSingle()
                .toObservable()
                .retryWhen(RetryErrorHandler(
                        errorExitCondition,
                        maxRetries,
                        backoffBase,
                        this
                ))
                .singleOrError()
    }

    private class RetryErrorHandler(private val errorExitCondition: (Throwable) -> Boolean,
                                    private val maxRetries: Int,
                                    private val backoffBase: Double,
                                    private val executor: RetryExecutor) : Function<Observable<Throwable>, ObservableSource<*>> {

        /**
         * A fresh counter is made each time retryWhen subscribes this handler, so every
         * subscription to the returned Single counts from zero.
         */
        override fun apply(errorsFlowable: Observable<Throwable>): ObservableSource<*> {
            return errorsFlowable.flatMap(RetryDelayFunction(AtomicInteger(), errorExitCondition, maxRetries, backoffBase, executor))
        }

        // Delays the next attempt exponentially, or passes the error on when it is final or the attempts are used up.
        private class RetryDelayFunction(private val attempts: AtomicInteger,
                                         private val errorExitCondition: (Throwable) -> Boolean,
                                         private val maxRetries: Int,
                                         private val backoffBase: Double,
                                         private val executor: RetryExecutor) : Function<Throwable, ObservableSource<out Long>> {
            override fun apply(error: Throwable): ObservableSource<out Long> {
                // The first failure yields 0, so its wait is backoffBase to the power 0, one
                // second.
                val currentAttempt = attempts.getAndIncrement()

                // An error matched by errorExitCondition ends retrying at once. An error emitted
                // here ends retryWhen, and singleOrError hands it to the subscriber.
                return if (errorExitCondition(error) || (currentAttempt >= maxRetries)) {
                    Observable.error(error)

                } else {
                    // With base 2.0 the waits are 1, 2, 4 up to 256 seconds for attempts 0 to 8,
                    // 511 in all. toLong truncates, so a base of 1.5 gives 1, 1, 2, 3, 5.
                    val delay = Math.pow(backoffBase, currentAttempt.toDouble()).toLong()
                    // The timer's emission triggers resubscription to the source; its value is
                    // ignored.
                    Observable.timer(delay, TimeUnit.SECONDS, executor.schedulersProvider.computation2())
                }
            }
        }
    }
}
