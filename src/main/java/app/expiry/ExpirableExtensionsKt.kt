/*
 * Expired once now reaches expiresAt, or when expiresAt is null.
 */
package app.expiry

import java.time.ZonedDateTime

fun Expirable.isExpiredAt(now: ZonedDateTime): Boolean {
    return expiresAt
        ?.let { expiresAt -> (now == expiresAt || now.isAfter(expiresAt)) }
        ?: true
}
