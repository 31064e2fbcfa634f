/*
 * Callers read time only through these methods, so a single implementation supplies every reading.
 * Each method is a separate call, so two of them made one after the other need not see the same
 * instant.
 */
package app.timeprovider

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

/**
 * The clock as the app reads it (app.time.SystemTimeProvider): wall-clock time, London time, and
 * the elapsed time since boot.
 */
interface TimeProvider {
    fun currentEpochMillis(): Long
    fun nowLondonZoned(): ZonedDateTime
    fun nowLondonTime(): LocalTime
    fun getInstant(): Instant
    fun elapsedRealtimeMillis(): Long
    fun toLondonZonedDateTime(timestamp: Long): ZonedDateTime
    fun todayLondon(): LocalDate
    fun millisToSeconds(timeInMillis: Long): Long
}
