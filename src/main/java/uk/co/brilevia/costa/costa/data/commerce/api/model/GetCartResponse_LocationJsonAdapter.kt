/*
 * Converts a cart location between JSON and its model using Moshi. It reads location_id, label and
 * description in any order and writes them back in that order. All three are required. An explicit
 * null throws as soon as it is read, and a key that is never seen throws once the object has been
 * closed. One String adapter serves both label and description.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.Location

class GetCartResponse_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    private val options = JsonReader.Options.of("location_id", "label", "description")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "locationId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): Location {
        var locationId: Int? = null
        var label: String? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId", "location_id", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                // Reuses the String adapter built for label, but the error still names
                // description.
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // Keys other than the three listed are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks for missing keys come after endObject, so {"location_id":1,"label":"x"} fails
        // only on description.
        return Location(
                locationId ?: throw Util.missingProperty("locationId", "location_id", reader),
                label ?: throw Util.missingProperty("label", "label", reader),
                description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("location_id")
        intAdapter.toJson(writer, value_.locationId)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetCartResponse.Location" + ")"
}
