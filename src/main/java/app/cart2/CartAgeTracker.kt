/*
 * Measures how long ago a given date was against TimeProvider's clock and reports it as a
 * MissedPreOrderTimeslot event with the formatted date; a null date reports nothing.
 */
package app.cart2

import javax.inject.Inject
import analytics3.AnalyticsEvent
import analytics.CompositeAnalyticsTracker
import app.timeprovider.TimeProvider
import dates.formatted
import java.util.Date

class CartAgeTracker @Inject constructor(
    private val timeProvider: TimeProvider,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker
) {

    fun trackCartAge(cartCreatedAt: Date?) {
        cartCreatedAt?.let {
            // A future date gives a negative age, e.g. now 10000 ms and date 12000 ms gives -2000.
            val ageInMillis = timeProvider.currentEpochMillis() - it.time
            val ageInSeconds = timeProvider.millisToSeconds(ageInMillis)

            compositeAnalyticsTracker.track(
                AnalyticsEvent.MissedPreOrderTimeslot(
                    selectedTimeslot = it.formatted(),
                    preOrderTimeslotMissedByInSeconds = ageInSeconds
                )
            )
        }
    }

}
