/*
 * Holds one shared London ZoneId and one shared UK-locale date format, whose pattern ends in a
 * numeric UTC offset. Getters hand these out.
 */
package app.store2

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Locale

private const val LONDON_TIME_ZONE = "Europe/London"
val LONDON_ZONE: ZoneId = ZoneId.of(LONDON_TIME_ZONE)
private val UK_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK)

fun getLondonZone(): ZoneId {
    return LONDON_ZONE
}

fun getUkDateFormat(): SimpleDateFormat {
    return UK_DATE_FORMAT
}
