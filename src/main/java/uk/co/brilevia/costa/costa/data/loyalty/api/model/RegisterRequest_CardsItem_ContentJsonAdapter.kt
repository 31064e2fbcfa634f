/*
 * Converts a register request card-item content object to and from a JSON object whose only known
 * field is givexNumber, using Moshi. Reading walks every name in the object, keeps givexNumber and
 * discards the rest, then checks after the object closes that the field arrived. Writing emits
 * that single field. Both directions share the string adapter that the constructor obtains once
 * from the Moshi instance.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterRequest_CardsItem_ContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterRequest.CardsItem.Content>() {
    /**
     * selectName returns 0 when the next name equals "givexNumber" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("givexNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "givexNumber")

    override fun fromJson(reader: JsonReader): RegisterRequest.CardsItem.Content {
        var givexNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the unknown name and its whole value, however deeply nested, must be
                    // consumed so that the reader sits at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    givexNumber = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent key is caught only
                    // after endObject. A repeated key overwrites the earlier value.
                    if (givexNumber == null) {
                        throw Util.unexpectedNull("givexNumber", "givexNumber", reader)
                    }
                }
            }
        }
        reader.endObject()
        return if (givexNumber != null) {
            RegisterRequest.CardsItem.Content(
                givexNumber = givexNumber)
        } else {
            throw Util.missingProperty("givexNumber", "givexNumber", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: RegisterRequest.CardsItem.Content?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("givexNumber")
        this.stringAdapter.toJson(writer, value.givexNumber)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 55 is the exact label length: 21 characters for "GeneratedJsonAdapter(", 33
        // for the type name and 1 for the closing parenthesis.
        return StringBuilder(55).append("GeneratedJsonAdapter(").append("RegisterRequest.CardsItem.Content").append(')').toString()
    }
}
