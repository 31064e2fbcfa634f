/*
 * Reads and writes CupSize as a JSON object with Moshi. fromJson requires id and name, which share
 * one String adapter, accepts image as absent or null, and skips unknown keys. toJson writes all
 * three keys, passing image to its adapter even when null.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CupSizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CupSize>() {

    /**
     * Indices 0, 1 and 2 from selectName map to id, image and name in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * A separate nullable adapter lets image skip the null check applied to id and name.
     */
    private val imageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "image")

    /**
     * Example: {"id":"m","name":"Medium"} gives CupSize("m", null, "Medium"), while
     * {"id":"m","name":null} throws in the name branch.
     */
    override fun fromJson(reader: JsonReader): CupSize {
        var id: String? = null
        var image: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    image = imageAdapter.fromJson(reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id and name are checked here; image stays null when its key never appeared.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return CupSize(
				id = id,
				image = image,
				name = name
		)
    }

    override fun toJson(writer: JsonWriter, value_: CupSize?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * 29 is the exact length: 21 for the prefix, 7 for CupSize and 1 for the closing parenthesis.
     */
    public override fun toString(): String {
        return StringBuilder(29).append("GeneratedJsonAdapter(").append("CupSize").append(')').toString()
    }
}
