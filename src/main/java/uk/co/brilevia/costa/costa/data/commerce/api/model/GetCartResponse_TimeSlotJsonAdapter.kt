/*
 * Converts a cart time slot, an object holding a single required_for date, between JSON and its
 * model using Moshi. The date's text form is set by whatever Date adapter the given Moshi
 * provides. This adapter only makes sure the key is present and not null, and throws otherwise.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.TimeSlot

class GetCartResponse_TimeSlotJsonAdapter(moshi: Moshi) : JsonAdapter<TimeSlot>() {
    private val options = JsonReader.Options.of("required_for")

    private val dateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "requiredFor")

    override fun fromJson(reader: JsonReader): TimeSlot {
        var requiredFor: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws here. An empty object {} gets through the loop and
                // throws at the missing check after endObject.
                0 -> requiredFor = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiredFor", "required_for", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TimeSlot(
                requiredFor ?: throw Util.missingProperty("requiredFor", "required_for", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeSlot?) {
        if (value_ == null) {
            // A null TimeSlot can only be written through a nullSafe() wrapper, and otherwise this
            // throws.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("required_for")
        dateAdapter.toJson(writer, value_.requiredFor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetCartResponse.TimeSlot" + ")"
}
