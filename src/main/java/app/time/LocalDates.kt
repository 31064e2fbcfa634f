/*
 * Date helpers that give an end-of-day time in a given zone and a day-month-year string with no
 * separators.
 */
package app.time

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

private val ddMmYyyyFormatter = lazy { DateTimeFormatter.ofPattern("ddMMyyyy") }

fun LocalDate.endOfDayIn(zoneId: ZoneId): ZonedDateTime {
    // Last nanosecond of the day.
    return ZonedDateTime.of(this, LocalTime.of(23, 59, 59, 999999999), zoneId)
}

fun LocalDate.formatDdMmYyyy(): String =
    ddMmYyyyFormatter.value.format(this)
