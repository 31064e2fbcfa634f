/*
 * Holds an optional expiry time; isExpiredAt treats null as expired.
 */
package app.expiry

import java.time.ZonedDateTime

interface Expirable {
    val expiresAt: ZonedDateTime?
}
