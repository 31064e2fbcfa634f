/*
 * Counts started activities, skipping the listed classes, and publishes each change as a State
 * that flags crossings between zero and non-zero. Start and stop callbacks change an atomic
 * counter, and updateState builds a State from the old and new counts. It pushes that State into a
 * BehaviorSubject, so states replays the latest value to new subscribers and drops repeats.
 */
package app.lifecycle

import android.app.Activity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

/**
 * Matching uses the exact runtime class, so a subclass of an ignored activity is still counted.
 */
class ActivityStartStopCounter(private vararg val ignoredActivities: KClass<out Activity>) :
    ActivityCallbacks {

    private val activityCount = AtomicInteger(0)

    /**
     * The first value has count 0 and neither flag set.
     */
    private val stateSubject = BehaviorSubject.createDefault(
        computeState(activityCount.get(), activityCount.get())
    )

    val states: Observable<State> = stateSubject.distinctUntilChanged().doOnNext(StateLogger)

    val isInBackground: Boolean
        get() = activityCount.get() == 0

    /** Activities started and not yet stopped, the ignored ones left out. */
    fun startedActivityCount(): Int = activityCount.get()

    data class State(
        val count: Int,
        val transitionedToForeground: Boolean,
        val transitionedToBackground: Boolean
    )

    /**
     * Example: going from 0 to 1 sets transitionedToForeground, from 1 to 0 sets
     * transitionedToBackground, and from 1 to 2 sets neither.
     */
    private fun computeState(oldCount: Int, newCount: Int) =
        State(
            count = newCount,
            transitionedToForeground = newCount > 0 && oldCount == 0,
            transitionedToBackground = newCount == 0 && oldCount > 0
        )

    private fun updateState(oldCount: Int, newCount: Int) {
        val currentState = stateSubject.value
        // A stop with no matching start drives the count to -1, which throws IllegalStateException
        // here after the counter has already been decremented.
        check(newCount >= 0) { "Count of $newCount is invalid! Last state: $currentState " }

        val newState = computeState(oldCount, newCount)
        Timber.d("Changing from current state $currentState to new state $newState")
        stateSubject.onNext(newState)
    }

    override fun onActivityStarted(activity: Activity) {
        if (ignoredActivities.contains(activity::class)) {
            return
        }
        Timber.d("onActivityStarted incrementing for activity: $activity")
        // The count is read before the increment, so the pair passed is n and n+1.
        updateState(activityCount.get(), activityCount.incrementAndGet())
    }

    override fun onActivityStopped(activity: Activity) {
        if (ignoredActivities.contains(activity::class)) {
            return
        }
        Timber.d("onActivityStopped decrementing for activity: $activity")
        updateState(activityCount.get(), activityCount.decrementAndGet())
    }

    private object StateLogger : Consumer<State> {
        override fun accept(t: State) {
            logState(t)
        }

        private fun logState(state: State) {
            Timber.d("ActivityStartStopCounter new state?: $state")
        }
    }
}
