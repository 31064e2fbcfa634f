package app.work3

import app.work.u_2
import tl.b_2
import vm.a_2

internal abstract class TagWorkCanceller(
    private val workManagerProvider: a_2<u_2>,
    private val tag: String
) {
    /**
     * Cancels every job with this tag, whatever enqueued it.
     */
    private fun cancelAllWork() {
        ur.a_2.a.j("Cancelling any existing worker")
        workManagerProvider.get().a(tag)
    }

    fun cancel(): b_2 {
        // Cancellation is deferred until the Completable is subscribed, so calling cancel() alone
        // does nothing.
        return b_2.r { cancelAllWork() }
    }
}
