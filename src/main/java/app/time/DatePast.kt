package app.time

import java.time.ZonedDateTime

/**
 * True when the date lies before now; no date (null) is never past.
 */
fun isPast(date: ZonedDateTime?, now: ZonedDateTime): Boolean = date != null && date.isBefore(now)
