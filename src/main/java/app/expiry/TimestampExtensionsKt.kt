package app.expiry

import dates.DateChecks
import java.time.Period
import java.time.ZonedDateTime

/**
 * Null handling here is left to DateChecks.isExpired.
 */
fun Timestamped.isExpiredAt(now: ZonedDateTime) = DateChecks.isExpired(timestamp, now)
/**
 * Strictly before now minus four weeks; a null timestamp gives false.
 */
fun Timestamped.isOlderThanFourWeeks(now: ZonedDateTime) =
    timestamp?.isBefore(now.minus(Period.ofWeeks(4))) ?: false

/**
 * The opposite of isExpiredAt: no timestamp, or now is still before it.
 */
fun Timestamped.isNotExpired(now: ZonedDateTime) = !isExpiredAt(now)
