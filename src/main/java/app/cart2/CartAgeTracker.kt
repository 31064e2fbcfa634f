package app.cart2

import analytics3.AnalyticsEvent
import tracking.CompositeAnalyticsTracker
import time.TimeProvider
import dates.formatted
import java.util.Date

class CartAgeTracker(
    private val timeProvider: TimeProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) {

    /**
     * A null creation time tracks nothing.
     */
    fun trackCartAge(cartCreatedAt: Date?) {
        cartCreatedAt?.let {
            // For example, now 10000 ms and created at 4000 ms gives 6000 ms, then 6 seconds.
            val ageInMillis = timeProvider.now() - it.time
            val ageInSeconds = timeProvider.toSeconds(ageInMillis)

            compositeAnalyticsTracker.track(
                AnalyticsEvent.MissedPreOrderTimeslot(
                    timeslotPlaced = it.formatted(),
                    cartAge = ageInSeconds
                )
            )
        }
    }

}
