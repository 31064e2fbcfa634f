/*
 * Runs a single five-minute countdown in a scope the caller supplies and invokes a callback when
 * the countdown expires.
 */
package app.contactless

import javax.inject.Inject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContactlessTimeout @Inject constructor() {

    private lateinit var timer: Job

    /**
     * Needs a prior startTimeoutTimer call, because timer is lateinit.
     */
    fun cancelTimer() {
        timer.cancel()
    }

    fun startTimeoutTimer(scope: CoroutineScope, timeIsUpCallback: () -> Unit) {
        // Only one timer may be active at a time, but a finished or cancelled timer may be
        // replaced.
        if (::timer.isInitialized && timer.isActive) {
            throw IllegalStateException("Timer must be cancelled first")
        }
        timer = scope.launch {
            delay(TimeUnit.MINUTES.toMillis(5))
            timeIsUpCallback()
        }
    }
}
