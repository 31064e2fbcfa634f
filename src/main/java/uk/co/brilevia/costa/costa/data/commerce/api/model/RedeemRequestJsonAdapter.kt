/*
 * Converts a RedeemRequest to and from a JSON object holding one boolean under "state". Reading
 * fails if that key is absent, and writing always emits exactly that key.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RedeemRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RedeemRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "state")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RedeemRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): RedeemRequest {
        reader.beginObject()
        var state: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once, but an absent key is reported only
                // after the whole object is read; a repeated key keeps its last value.
                0 -> state = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                -1 -> {
                    // selectName gives -1 for names not in options, so the name and its whole
                    // value, nested or not, are consumed to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RedeemRequest(
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, request: RedeemRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        booleanAdapter.toJson(writer, request.state)
        writer.endObject()
    }
}
