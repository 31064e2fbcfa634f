/*
 * Reads and writes the friday entry of an operating-hours record as StoreParts.FridayHours, a pair
 * of nullable "open" and "close" strings. WeekHoursAdapter calls it inside obj() and nullable(),
 * so these methods see only the object's members.
 */
package app.adapter.openclose

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FridayHoursAdapter : Adapter<StoreParts.FridayHours> {
    /**
     * A missing key leaves its field null, and any selectName result other than 0 or 1 returns the
     * pair read so far; for example, {"close": "A"} gives open null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreParts.FridayHours {
        var open: String? = null
        var close: String? = null
        while (true) {
            when (reader.selectName(OPEN_CLOSE_FIELDS)) {
                0 -> open = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> close = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return StoreParts.FridayHours(
                    open = open,
                    close = close
                )
            }
        }
    }

    /**
     * Both keys are always written, with a null value written as JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreParts.FridayHours) {
        writer.name("open")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.open)
        writer.name("close")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.close)
    }

    // Response keys; the reader reports a key by its position in this list.
    private val OPEN_CLOSE_FIELDS = listOf(
        "open",
        "close"
    )
}
