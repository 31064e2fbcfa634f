/*
 * Room converters storing Status by name; an unknown stored name reads back as Status.FAILED
 * instead of throwing.
 */
package app.enums

import androidx.room.TypeConverter
import uk.co.brilevia.costa.costa.data.loyalty.cache.model.Status

object StatusConverter {
    @TypeConverter
    @JvmStatic
    fun statusFromString(value: String) = Status.values().firstOrNull  { it.name == value }
        ?: Status.FAILED

    @TypeConverter
    @JvmStatic
    fun statusToString(value: Status) = value.name
}
