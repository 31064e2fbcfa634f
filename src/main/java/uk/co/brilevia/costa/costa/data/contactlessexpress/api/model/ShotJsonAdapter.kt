/*
 * Converts Shot to and from JSON, where image is optional and name is required. fromJson reads the
 * keys once, skips unknown ones and lets a repeated key overwrite the earlier value. It refuses a
 * null or absent name. toJson writes image and then name, each through its own string adapter.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Shot>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "name")

    private val imageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "image")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "name")

    override fun fromJson(reader: JsonReader): Shot {
        var image: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null image is kept as null, while a null name on the next branch throws
                // unexpectedNull.
                0 -> image = imageAdapter.fromJson(reader)
                1 -> name = nameAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name",
                        "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent name raises missingProperty, a different error from the explicit-null case
        // above, so the two failures stay distinguishable.
        return Shot(
                image = image,
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Shot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity 26 equals the length of the built text.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Shot").append(')')
    }
}
