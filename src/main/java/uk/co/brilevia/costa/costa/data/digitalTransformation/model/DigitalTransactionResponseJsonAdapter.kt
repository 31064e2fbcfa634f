/*
 * Converts a DigitalTransactionResponse to and from a JSON object holding a "data" list and a
 * "hasMore" flag, using Moshi. The constructor fetches one nested adapter per property from the
 * given Moshi instance. fromJson walks the object's keys once, matches each against a precomputed
 * name table and hands the value to the matching adapter. Both properties are required on read,
 * and toJson always writes them in the order data then hasMore.
 */
package uk.co.brilevia.costa.costa.data.digitalTransformation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DigitalTransactionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DigitalTransactionResponse>() {
    /**
     * Position in this table is the index selectName returns, so "data" maps to branch 0 and
     * "hasMore" to branch 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "hasMore")
    private val listOfTransactionDataAdapter: JsonAdapter<List<DigitalTransactionResponse.TransactionData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DigitalTransactionResponse.TransactionData::class.java),
            emptySet(),
            "data"
        )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "hasMore"
    )

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(")
            append("DigitalTransactionResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DigitalTransactionResponse {
        reader.beginObject()
        var data: List<DigitalTransactionResponse.TransactionData>? =
            null
        var hasMore: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are dropped together with their values, so extra fields in
                    // the input don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws here at once, while an absent key only fails after
                // endObject; e.g. {"data":null,"hasMore":true} fails here, but {"hasMore":true}
                // fails at construction below.
                0 -> data = listOfTransactionDataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)

                1 -> hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasMore",
                    "hasMore",
                    reader
                )
                else -> {}
            }
        }
        reader.endObject()
        // When both keys are missing, the error names data, because the arguments are evaluated in
        // order.
        return DigitalTransactionResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DigitalTransactionResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfTransactionDataAdapter.toJson(writer, value.data)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.endObject()
    }
}
