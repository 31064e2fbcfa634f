/*
 * Adapts a coroutine Job into a ListenableFuture: every future method delegates to a
 * SettableFuture, which complete sets and the job's completion handler settles by cancelling it on
 * job cancellation or failing it on other errors.
 */
package app.work

import android.annotation.SuppressLint
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job as CancellableTask
import kotlinx.coroutines.Job

@SuppressLint("RestrictedApi")
class JobBackedFuture<R>(
    private val job: CancellableTask,
    private val underlying: SettableFuture<R> = SettableFuture.create(),
) : ListenableFuture<R> {

    init {
        job.invokeOnCompletion(JobCompletionHandler())
    }

    fun complete(result: R) {
        underlying.set(result)
    }

    private inner class JobCompletionHandler : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            when (throwable) {
                null -> {
                    // complete must have been called before the job ends normally, otherwise
                    // require throws IllegalArgumentException inside the handler.
                    require(underlying.isDone)
                }
                is CancellationException -> {
                    underlying.cancel(true)
                }
                else -> {
                    // Reports the throwable's cause when it has one, else the throwable itself.
                    underlying.setException(throwable.cause ?: throwable)
                }
            }
        }
    }

    override fun addListener(run: Runnable, execute: Executor) {
        underlying.addListener(run, execute)
    }

    override fun isCancelled(): Boolean = underlying.isCancelled

    /**
     * Only the future is cancelled here; the job keeps running.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = underlying.cancel(mayInterruptIfRunning)

    override fun isDone(): Boolean = underlying.isDone

    override fun get(): R = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit): R = underlying.get(timeout, unit)
}
