/*
 * Checks whether the current local day and hour fall inside the given active days and hours;
 * invoke just delegates to isActiveNow.
 */
package app.offers.usecase

import javax.inject.Inject
import java.time.DayOfWeek
import java.time.LocalDateTime

class DayAndHourChecker @Inject constructor() {
    fun isActiveNow(activeHours: List<Int>, activeDays: List<DayOfWeek>): Boolean {
        val dateAndHour = LocalDateTime.now()
        val dayOfWeek = dateAndHour.dayOfWeek
        // Both must match, so Monday 14:30 needs MONDAY and 14 listed; an empty list gives false.
        return activeDays.contains(dayOfWeek) && activeHours.contains(dateAndHour.hour)
    }

    /** The check as the checkout's voucher use cases call it. */
    operator fun invoke(activeHours: List<Int>, activeDays: List<DayOfWeek>) = isActiveNow(activeHours, activeDays)
}
