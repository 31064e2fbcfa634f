package timing

import java.time.ZonedDateTime

/**
 * An expiry date as the offers service sent it, kept only when it is a real calendar date: a year outside
 * 1..9999 (what ISO-8601 writes without a sign) is no expiry a voucher can have, and is dropped (null, as a
 * voucher sent without an expiry date).
 */
fun ZonedDateTime.validate(): ZonedDateTime? = takeIf { it.year in 1..9999 }
