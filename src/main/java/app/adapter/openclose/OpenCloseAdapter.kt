/*
 * Converts ThursdayHours to and from a JSON object that holds two nullable strings, open and
 * close. Neither method begins or ends the object, so the caller must wrap each call between the
 * object's begin and end.
 */
package app.adapter.openclose

import com.apollographql.apollo3.api.Adapter
import app.adapter.openclose.StoreParts.ThursdayHours
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OpenCloseAdapter : Adapter<ThursdayHours> {

    private val FIELD_NAMES = listOf(
        "open",
        "close"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThursdayHours {
        var open: String? = null
        var close: String? = null
        while (true) {
            // An index of 0 or 1 names the matched field, and a repeated field overwrites its
            // earlier value. Any other index returns at once, so a field that was never read stays
            // null in the result.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> open = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> close = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return ThursdayHours(
                    open = open,
                    close = close
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThursdayHours) {
        writer.name("open")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.open)
        writer.name("close")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.close)
    }
}
