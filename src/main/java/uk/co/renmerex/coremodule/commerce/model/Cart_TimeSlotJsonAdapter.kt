/*
 * Converts a Cart.TimeSlot to and from a JSON object holding the single required field
 * requiredFor, and passes the date itself to a Date adapter obtained from Moshi. fromJson skips
 * unrecognised keys, rejects an explicit null, and fails if the key never appears. toJson rejects
 * a null TimeSlot and writes the one field back.
 */
package uk.co.renmerex.coremodule.commerce.model

import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Cart_TimeSlotJsonAdapter(moshi: Moshi) : JsonAdapter<Cart.TimeSlot>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requiredFor")
    /**
     * Date has no built-in Moshi adapter, so the text format of requiredFor is set by whatever
     * Date adapter the Moshi instance has registered, and the lookup fails if there is none.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet<Annotation>(), "requiredFor")

    override fun fromJson(reader: JsonReader): Cart.TimeSlot {
        reader.beginObject()
        var requiredFor: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    requiredFor = this.dateAdapter.fromJson(reader)
                    if (requiredFor == null) {
                        throw Util.unexpectedNull("requiredFor", "requiredFor", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (requiredFor == null) {
            throw Util.missingProperty("requiredFor", "requiredFor", reader)
        }
        return Cart.TimeSlot(requiredFor)
    }

    override fun toJson(writer: JsonWriter, value_: Cart.TimeSlot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requiredFor")
        this.dateAdapter.toJson(writer, value_.requiredFor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Cart.TimeSlot" + ')'
    }
}
