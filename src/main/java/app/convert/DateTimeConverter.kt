/*
 * Room type converters: Date to epoch milliseconds, Instant to and from epoch seconds, and
 * ZonedDateTime to and from its ISO string, with null passed through unchanged.
 */
package app.convert

import androidx.room.TypeConverter
import java.time.Instant
import java.time.ZonedDateTime
import java.util.Date

object DateTimeConverter {

    @TypeConverter @JvmStatic fun dateToEpochMillis(value: Date?): Long? = value?.time

    @TypeConverter @JvmStatic fun epochSecondsToInstant(value: Long?): Instant? =
        value?.let(Instant::ofEpochSecond)

    /**
     * Fractions of a second are dropped, so an Instant 1.9 s after the epoch stores as 1.
     */
    @TypeConverter @JvmStatic fun instantToEpochSeconds(value: Instant?): Long? = value?.epochSecond

    @TypeConverter @JvmStatic fun parseZonedDateTime(value: String?): ZonedDateTime? =
        value?.let(ZonedDateTime::parse)

    @TypeConverter @JvmStatic fun formatZonedDateTime(value: ZonedDateTime?): String? = value?.toString()
}
