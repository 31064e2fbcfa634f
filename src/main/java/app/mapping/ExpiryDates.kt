package app.mapping

import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * An offers-service expiry date (epoch milliseconds) as a date-time; null stays null.
 */
fun parseExpiryDate(epochMillis: Long?): ZonedDateTime? =
    epochMillis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC) }
