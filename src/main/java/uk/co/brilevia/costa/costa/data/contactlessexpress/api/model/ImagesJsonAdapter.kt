/*
 * Reads and writes Images objects, whose large and thumbnail strings may each be absent or null.
 * fromJson walks the keys once, keeps the last value seen for each and skips unknown keys. It then
 * builds Images with no required-field check, so {} yields both fields null. toJson emits both
 * keys in the same order each time.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Images>() {
    private val options: JsonReader.Options = JsonReader.Options.of("large",
            "thumbnail")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "large")

    override fun fromJson(reader: JsonReader): Images {
        var large: String? = null
        var thumbnail: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, unlike in the other adapters, so a JSON null is
                // stored as null.
                0 -> large = stringAdapter.fromJson(reader)
                1 -> thumbnail = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Images(
                large = large,
                thumbnail = thumbnail
        )
    }

    override fun toJson(writer: JsonWriter, value_: Images?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("large")
        // A null field is handed to the shared string adapter like any other value, so neither key
        // is treated specially on output.
        stringAdapter.toJson(writer, value_.large)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.endObject()
    }

    /**
     * The capacity 28 equals the length of the built text.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Images").append(')')
    }
}
