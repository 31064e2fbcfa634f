/*
 * Converts LastOrderedProductDetails to and from a JSON object. fromJson matches each key against
 * options, reads its value with the String or Images adapter taken from moshi, and builds the
 * result only after the object is closed. toJson writes the three keys in a fixed order.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class LastOrderedProductDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LastOrderedProductDetails>() {
    /**
     * A key's position here is the index selectName returns: 0 for id, 1 for name, 2 for images.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
	      "name",
	      "images")
    /**
     * One String adapter serves both id and name; the last argument only names the field in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
	      emptySet(), "id")
    private val imagesAdapter: JsonAdapter<Images> = moshi.adapter<Images>(Images::class.java,
	      emptySet(), "images")

    override fun fromJson(reader: JsonReader): LastOrderedProductDetails {
        var id: String? = null
        var name: String? = null
        var images: Images? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys throws at once, naming that key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
		            "name", reader)
                2 -> images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
		            "images", reader)
                -1 -> {
                    // Keys outside options are dropped, name first and then value, so extra fields
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key never seen leaves its local null, and that throws missingProperty; a repeated key
        // keeps its last value.
        return LastOrderedProductDetails(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LastOrderedProductDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            stringAdapter.toJson(this, value.id)
            name("name")
            stringAdapter.toJson(this, value.name)
            name("images")
            imagesAdapter.toJson(this, value.images)
            endObject()
        }
    }

    /**
     * Capacity 47 is the exact length of the result: 21 for the prefix, 25 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("LastOrderedProductDetails").append(')')
    }
}
