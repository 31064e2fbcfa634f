/*
 * Reads and writes OffersErrorResponse.ErrorDetails as a JSON object with one key,
 * invalidParameters, whose array is handled by a Moshi adapter for List<String>. fromJson scans
 * every key, keeps only that one and skips the rest, then fails if the key never showed up. toJson
 * writes the single key back.
 */
package uk.co.renmerex.coremodule.offers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OffersErrorResponse_ErrorDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OffersErrorResponse.ErrorDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("invalidParameters")
    /**
     * Built from a parameterized List<String> type, because a plain List class would lose the
     * element type.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "invalidParameters")
    override fun fromJson(reader: JsonReader): OffersErrorResponse.ErrorDetails {
        var invalidParameters: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an empty array is accepted and gives an
                // empty list.
                0 -> invalidParameters = listAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("invalidParameters", "invalidParameters", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OffersErrorResponse.ErrorDetails(
            invalidParameters = invalidParameters ?: throw Util.missingProperty("invalidParameters",
                "invalidParameters", reader)
        )
    }

    override fun toJson(writer: JsonWriter, details: OffersErrorResponse.ErrorDetails?) {
        // Null values are refused, so writing a nullable field needs this adapter wrapped with
        // nullSafe.
        if (details == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invalidParameters")
        listAdapter.toJson(writer, details.invalidParameters)
        writer.endObject()
    }

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("OffersErrorResponse.ErrorDetails").append(')')
    }
}
