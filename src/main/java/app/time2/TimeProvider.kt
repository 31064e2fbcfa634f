/*
 * Declares one source for the current time in several forms, plus conversions from a Long
 * timestamp to a start-of-day value and to ZonedDateTime.
 */
package app.time2

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

interface TimeProvider {
    val epochMillis: Long
    val localTime: LocalTime
    val zonedNow: ZonedDateTime
    val localDate: LocalDate
    fun toStartOfDayMillis(timeInMillis: Long): Long
    fun toZonedDateTime(timestamp: Long): ZonedDateTime
    val instant: Instant
    val timestampMillis: Long
}
