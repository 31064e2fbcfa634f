package app.expiry

import app.time2.isAfter
import java.time.Period
import java.time.ZonedDateTime

/**
 * Expired once now is later than the timestamp; no timestamp (null) is never expired
 * (app.time2's ZonedDateTime?.isAfter).
 */
fun Timestamped.isExpiredAt(now: ZonedDateTime) = timestamp.isAfter(now)
/**
 * Strictly before now minus four weeks; a null timestamp gives false.
 */
fun Timestamped.isOlderThanFourWeeks(now: ZonedDateTime) =
    timestamp?.isBefore(now.minus(Period.ofWeeks(4))) ?: false

/**
 * The opposite of isExpiredAt: no timestamp, or now is not later than it.
 */
fun Timestamped.isNotExpired(now: ZonedDateTime) = !isExpiredAt(now)
