/*
 * Picks one day's opening and closing times from an OperatingHours value and joins them as open -
 * close. The day is the weekday of the time provider's todayLondon date, and each weekday maps to
 * its own pair of fields.
 */
package app.storefinder.presentation

import java.time.DayOfWeek
import app.timeprovider.TimeProvider
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours

class TodayOpeningHoursFormatter(
    private val timeProvider: TimeProvider,
) {

    /**
     * String templates print a null time as the text null, so open 07:00 with close null gives
     * "07:00 - null".
     */
    private fun formatHours(open: String?, close: String?) = "$open - $close"

    fun formatTodayHours(collectOperatingHours: OperatingHours): String {
        val dayOfWeek = timeProvider.todayLondon().dayOfWeek

        return when (dayOfWeek) {
            DayOfWeek.MONDAY -> formatHours(collectOperatingHours.openMon, collectOperatingHours.closeMon)
            DayOfWeek.TUESDAY -> formatHours(collectOperatingHours.openTue, collectOperatingHours.closeTue)
            DayOfWeek.WEDNESDAY -> formatHours(collectOperatingHours.openWed, collectOperatingHours.closeWed)
            DayOfWeek.THURSDAY -> formatHours(collectOperatingHours.openThu, collectOperatingHours.closeThu)
            DayOfWeek.FRIDAY -> formatHours(collectOperatingHours.openFri, collectOperatingHours.closeFri)
            DayOfWeek.SATURDAY -> formatHours(collectOperatingHours.openSat, collectOperatingHours.closeSat)
            DayOfWeek.SUNDAY -> formatHours(collectOperatingHours.openSun, collectOperatingHours.closeSun)
            else -> error("Not a week day: $dayOfWeek")
        }
    }

}
