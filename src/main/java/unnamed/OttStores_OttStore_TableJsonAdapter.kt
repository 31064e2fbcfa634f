/*
 * Converts one table between JSON and Table, reading "number" into number and "location" into
 * description, and writing them back under the same keys. Both keys must be present with non-null
 * values. Otherwise fromJson throws an error naming both the property and its JSON key.
 */
package unnamed

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OttStores_OttStore_TableJsonAdapter(moshi: Moshi) : JsonAdapter<OttStores.OttStore.Table>() {

    private val options: JsonReader.Options = JsonReader.Options.of("number", "location")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "number")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): OttStores.OttStore.Table {
        reader.beginObject()
        // These nullable locals record whether each key has been seen. They stay null until their
        // key is read.
        var _number: Int? = null
        var _description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _number = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("number", "number", reader)
                // For {"number":4,"location":null}, reading stops here with an unexpected-null
                // error for description, before the missing-key checks run.
                1 -> _description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "location", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OttStores.OttStore.Table(
            number = _number
                ?: throw Util.missingProperty("number", "number", reader),
            description = _description
                ?: throw Util.missingProperty("description", "location", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: OttStores.OttStore.Table?) {
        // Null values are refused outright here. Wrapping the adapter with nullSafe() writes a
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value.number)
        writer.name("location")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * The capacity of 46 equals the label length: 21 + 24 + 1 characters.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("OttStores.OttStore.Table").append(')')
    }
}
