package app.time

import app.timeprovider.TimeProvider
import kotlin.math.roundToInt

class ElapsedSecondsCounter(
    private val timeProvider: TimeProvider
) {

    private var startTime = timeProvider.elapsedRealtimeMillis()

    /** Returns the seconds elapsed since [startTime], rounded to the nearest second. */
    fun elapsedSeconds(): Int {
        val currentTime = timeProvider.elapsedRealtimeMillis()
        // Elapsed realtime keeps counting through device sleep and does not move when the wall
        // clock is changed.
        val thisElapsedMillis = currentTime - startTime
        // Rounds half up: 1499 ms gives 1 and 1500 ms gives 2.
        return (thisElapsedMillis / 1000.0).roundToInt()
    }
}
