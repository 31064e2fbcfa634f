/*
 * Formats an instant as a 24-hour hours:minutes string in the zone getLondonZone returns, so the
 * text does not depend on the device's own time zone.
 */
package app.dates

import app.store2.getLondonZone
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * The time of day of an instant, as the order screens show it.
 */
object DateTimeFormatter2 {

    private val TIME_OF_DAY = DateTimeFormatter.ofPattern("HH:mm", Locale.UK)

    /** The London time of day of [date] ("14:05"). */
    fun format(date: Date): String = TIME_OF_DAY.format(date.toInstant().atZone(getLondonZone()))
}
