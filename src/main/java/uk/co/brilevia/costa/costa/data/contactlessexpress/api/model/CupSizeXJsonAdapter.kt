/*
 * Converts CupSizeX values to and from JSON objects with a required numeric "cost" and a required
 * string "id". fromJson reads the keys in any order and skips unknown ones, while toJson writes
 * both keys in a fixed order. The Options table and the branch indices in fromJson must stay
 * aligned.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CupSizeXJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CupSizeX>() {
    /**
     * selectName returns 0 for "cost", 1 for "id", or -1 for any other key, and these are the
     * branch numbers in fromJson.
     */
    private val options: Options = Options.of("cost", "id")
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "cost")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Capacity 30 is the exact label length: 21 characters of prefix, 8 for the type name and 1
     * for the bracket.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CupSizeX").append(')')
    }

    override fun fromJson(reader: JsonReader): CupSizeX {
        var cost: Double? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cost = doubleAdapter.fromJson(reader) ?:
                        throw unexpectedNull("cost", "cost", reader)
                1 -> id = stringAdapter.fromJson(reader) ?:
                        throw unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A JSON null fails inside the loop through unexpectedNull, but an absent key is only
        // caught below through missingProperty, after the closing brace is consumed; a repeated
        // key keeps its last value.
        reader.endObject()
        return CupSizeX(
            cost = cost ?: throw missingProperty("cost", "cost", reader),
            id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CupSizeX?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cost")
        doubleAdapter.toJson(writer, value.cost)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
