/*
 * Moshi adapter that reads and writes CardResponse as a JSON object with one required string
 * field, result. fromJson walks the object's names, keeps the result value and skips every other
 * name, then builds CardResponse only if result was seen and was not null.
 */
package uk.co.brilevia.costa.costa.data.payment.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): CardResponse {
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, which is 0 for result or -1 for any other name;
            // other names are skipped along with their values, and a repeated result key keeps the
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "result", "result", reader
                )
            }
        }
        reader.endObject()
        return CardResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    /**
     * A null value is rejected rather than written, so callers must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: CardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    /**
     * The capacity 34 is exactly the length of GeneratedJsonAdapter(CardResponse).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CardResponse").append(')')
    }
}
