/*
 * Converts EnrollProgrammeErrorResponse to and from JSON with Moshi, building one option table and
 * three delegate adapters once per instance and reusing them on every call. fromJson walks the
 * keys in any order into nullable locals and builds the response only when all four fields were
 * seen; toJson writes the four fields in a fixed order. The nested details go through whatever
 * ErrorDetails adapter the given Moshi supplies.
 */
package uk.co.renmerex.coremodule.loyalty.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnrollProgrammeErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<EnrollProgrammeErrorResponse>(){
    /**
     * Option indices 0 to 3 follow this order and must match the branches in fromJson; reordering
     * names here without the branches would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errCode", "errorCode",
            "errorDetails", "message")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.java,
            kotlin.collections.emptySet(), "errCode")
    private val errorDetailsAdapter: JsonAdapter<EnrollProgrammeErrorResponse.ErrorDetails> =
            moshi.adapter(EnrollProgrammeErrorResponse.ErrorDetails::class.java, kotlin.collections.emptySet(),
            "errorDetails")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
            kotlin.collections.emptySet(), "message")
    override fun fromJson(reader: JsonReader): EnrollProgrammeErrorResponse {
        var errCode: Int? = null
        var errorCode: Int? = null
        var errorDetails: EnrollProgrammeErrorResponse.ErrorDetails? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching option or -1 for any other key, so JSON
            // key order does not matter, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, while a key that is absent is only
                    // caught after the loop.
                    errCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errCode", "errCode",
                            reader)
                }
                1 -> {
                    errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
                            "errorCode", reader)
                }
                2 -> {
                    errorDetails = errorDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorDetails",
                            "errorDetails", reader)
                }
                3 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body holding errCode, errorCode and message but no errorDetails passes the
        // first two arguments and throws the missing-property error on errorDetails.
        return EnrollProgrammeErrorResponse(
                errCode = errCode ?: throw Util.missingProperty("errCode", "errCode", reader),
                errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader), 
                errorDetails = errorDetails ?: throw Util.missingProperty("errorDetails", "errorDetails", reader), 
                message = message ?: throw Util.missingProperty("message", "message", reader)
                )
        }

    override fun toJson(writer: JsonWriter, value_: EnrollProgrammeErrorResponse?) {
        // Null is refused rather than written as JSON null, so callers wanting null output must
        // wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errCode")
        intAdapter.toJson(writer, value_.errCode)
        writer.name("errorCode")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("errorDetails")
        errorDetailsAdapter.toJson(writer, value_.errorDetails)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("EnrollProgrammeErrorResponse")
            append(')')
            }
    }
