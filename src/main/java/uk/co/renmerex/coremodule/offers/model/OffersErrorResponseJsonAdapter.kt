/*
 * Converts OffersErrorResponse to and from JSON with Moshi. fromJson walks the object key by key,
 * hands each known key to the adapter for its type and keeps the value in a local, then builds the
 * response once the object closes. toJson writes the four keys in a fixed order. The nested
 * errorDetails object goes through the adapter Moshi returns for ErrorDetails, and one Int adapter
 * serves both codes.
 */
package uk.co.renmerex.coremodule.offers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OffersErrorResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OffersErrorResponse>() {
    /**
     * The index order here matches the when branches in fromJson, with errCode as 0 and message as
     * 3; reordering these names without the branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errCode", "errorCode",
        "errorDetails", "message")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "errCode")
    private val errorDetailsAdapter: JsonAdapter<OffersErrorResponse.ErrorDetails> =
        moshi.adapter(OffersErrorResponse.ErrorDetails::class.java, emptySet(), "errorDetails")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")
    override fun fromJson(reader: JsonReader): OffersErrorResponse {
        var errCode: Int? = null
        var errorCode: Int? = null
        var errorDetails: OffersErrorResponse.ErrorDetails? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, so an extra "status" key is
            // skipped along with its value. A key that appears twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> errCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errCode",
                    "errCode", reader)
                1 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "errorCode", "errorCode", reader)
                2 -> errorDetails = errorDetailsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("errorDetails", "errorDetails", reader)
                3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                    "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nulls were already rejected per key, so a null local here means the key never appeared.
        // For example, a body without "message" throws a missing-property error rather than taking
        // a default.
        return OffersErrorResponse(
            errCode = errCode ?: throw Util.missingProperty("errCode", "errCode",
                reader),
            errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode",
                reader),
            errorDetails = errorDetails ?: throw Util.missingProperty("errorDetails", "errorDetails",
                reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: OffersErrorResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errCode")
        intAdapter.toJson(writer, response.errCode)
        writer.name("errorCode")
        intAdapter.toJson(writer, response.errorCode)
        writer.name("errorDetails")
        errorDetailsAdapter.toJson(writer, response.errorDetails)
        writer.name("message")
        stringAdapter.toJson(writer, response.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OffersErrorResponse").append(')')
    }
}
