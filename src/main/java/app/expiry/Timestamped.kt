/*
 * Optional timestamp read by the expiry and four-week age extensions.
 */
package app.expiry

import java.time.ZonedDateTime

interface Timestamped {
    val timestamp: ZonedDateTime?
}
