/*
 * Converts a transaction type object, which has a single code field, between JSON and
 * TransactionResponse.Transaction.Type. Unlike the sibling adapters, it never rejects input for a
 * missing or null code: both cases leave code null and the object is still built. So {} yields
 * Type(code = null).
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransactionResponse_Transaction_TypeJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse.Transaction.Type>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): TransactionResponse.Transaction.Type {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so a JSON null behaves the same as an absent
                    // key.
                    code = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionResponse.Transaction.Type(
                code = code,
        )
    }

    /**
     * Requires a non-null value; use nullSafe() for optional types.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionResponse.Transaction.Type?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TransactionResponse.Transaction.Type"})"
    }
}
