package dates

import java.time.ZonedDateTime

/**
 * Date checks of the expiry helpers (app.expiry's Timestamped.isExpiredAt).
 */
object DateChecks {
    /**
     * Expired when now equals or is after the date; no date (null) is never expired.
     */
    fun isExpired(date: ZonedDateTime?, now: ZonedDateTime): Boolean =
        date != null && !now.isBefore(date)
}
