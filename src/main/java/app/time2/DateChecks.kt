/*
 * ZonedDateTime helpers: the last nanosecond of the same day, a dd/MM/yy string, and isAfter,
 * which is true only when now is later than a non-null receiver.
 */
package app.time2

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

@Suppress("MagicNumber")
fun ZonedDateTime.endOfDay(): ZonedDateTime =
    this.withHour(23)
        .withMinute(59)
        .withSecond(59)
        .withNano(999999999)

fun ZonedDateTime.format(): String {
    return format(formatter)
}

private val formatter by lazy {
    DateTimeFormatter.ofPattern("dd/MM/yy")
}

fun ZonedDateTime?.isAfter(now: ZonedDateTime) =
    this?.let { now.isAfter(it) } ?: false
