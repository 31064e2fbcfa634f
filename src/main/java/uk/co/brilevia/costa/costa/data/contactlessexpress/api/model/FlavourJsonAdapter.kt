/*
 * Converts Flavour values to and from JSON objects. fromJson reads id, image, missingDescription
 * and name in any order and skips unknown keys. It then requires id and name but lets the other
 * two be null or absent. toJson writes the four keys in a fixed order, and two delegate adapters
 * handle every value.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FlavourJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Flavour>() {
    /**
     * Index order 0 to 3 matches the when branches in fromJson.
     */
    private val options: Options = Options.of("id", "image", "missingDescription", "name")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Same String lookup as stringAdapter, typed nullable for image and missingDescription.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    /**
     * Capacity 29 is the label length: 21 prefix characters, 7 for the type name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Flavour").append(')')
    }

    override fun fromJson(reader: JsonReader): Flavour {
        var id: String? = null
        var image: String? = null
        var missingDescription: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("id", "id", reader)
                1 -> image = nullableStringAdapter.fromJson(reader)
                2 -> missingDescription = nullableStringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A JSON null for id or name throws unexpectedNull during the loop, but a missing key
        // throws missingProperty only here, after the reader has consumed the closing brace.
        reader.endObject()
        return Flavour(
            id = id ?: throw missingProperty("id", "id", reader),
            image = image,
            missingDescription = missingDescription,
            name = name ?: throw missingProperty("name", "name", reader)
        )
    }

    /**
     * Throws for a null value, so callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Flavour?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("missingDescription")
        nullableStringAdapter.toJson(writer, value.missingDescription)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
