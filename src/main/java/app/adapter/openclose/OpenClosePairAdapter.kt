/*
 * Maps WednesdayHours onto a JSON object with two nullable string fields, open and close. The
 * caller owns the object's begin and end calls, since neither method emits them.
 */
package app.adapter.openclose

import com.apollographql.apollo3.api.Adapter
import app.adapter.openclose.StoreParts.WednesdayHours
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OpenClosePairAdapter : Adapter<WednesdayHours> {

    private val FIELD_NAMES = listOf(
        "open",
        "close"
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WednesdayHours {
        var open: String? = null
        var close: String? = null
        while (true) {
            // The matched index picks the field to fill, and a later duplicate replaces an earlier
            // one. Any other result stops reading and builds the value, leaving any missing field
            // null.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> open = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> close = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return WednesdayHours(
                    open = open,
                    close = close
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WednesdayHours) {
        // Output order is fixed as open then close, and a null value is still written under its
        // name.
        writer.name("open")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.open)
        writer.name("close")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.close)
    }
}
