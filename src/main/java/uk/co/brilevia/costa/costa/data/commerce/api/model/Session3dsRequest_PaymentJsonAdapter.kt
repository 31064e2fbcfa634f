/*
 * Maps Session3dsRequest.Payment to a JSON object with an optional nested "additional_data"
 * object, which goes to its own adapter, and a required "method" string. Unknown keys are skipped
 * on read, and both keys are always written.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Session3dsRequest_PaymentJsonAdapter(moshi: Moshi) : JsonAdapter<Session3dsRequest.Payment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("additional_data", "method")

    private val additionalDataAdapter: JsonAdapter<Session3dsRequest.Payment.AdditionalData> =
            moshi.adapter(Session3dsRequest.Payment.AdditionalData::class.java,
            emptySet(), "additionalData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "method")

    /**
     * Capacity 47 is the exact label length: 21 for the prefix, 25 for the name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("Session3dsRequest.Payment").append(')')
    }

    public override fun fromJson(reader: JsonReader): Session3dsRequest.Payment {
        reader.beginObject()
        var additionalData: Session3dsRequest.Payment.AdditionalData? = null
        var method: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so a JSON null or a missing key both leave
                    // additionalData null, which the constructor accepts.
                    additionalData = additionalDataAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit null fails immediately, while a missing key fails only after
                    // endObject, when the Payment is built.
                    method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Session3dsRequest.Payment(
            additionalData = additionalData,
            method = method ?: throw Util.missingProperty("method", "method", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, payment: Session3dsRequest.Payment?) {
        if (payment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("additional_data")
        // additionalData may be null here; the nested adapter's null handling, together with the
        // writer's settings, decides what is written.
        additionalDataAdapter.toJson(writer, payment.additionalData)
        writer.name("method")
        stringAdapter.toJson(writer, payment.method)
        writer.endObject()
    }
}
