/*
 * Converts a password-reset response to and from a JSON object with a single optional result
 * string. Nothing here is required. A missing key and an explicit null both yield a response whose
 * result is null, and unknown keys are skipped.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResetPasswordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResetPasswordResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    /**
     * Typed as String? so that a JSON null passes through without error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "result")

    override fun fromJson(reader: JsonReader): ResetPasswordResponse {
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If "result" appears twice, the last value wins.
                0 -> result = this.stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ResetPasswordResponse(
            result = result)
    }

    override fun toJson(writer: JsonWriter, value: ResetPasswordResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        // A null result is handed to the string adapter rather than rejected.
        this.stringAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 = 21 for the prefix + 21 for "ResetPasswordResponse" + 1 for ')'.
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("ResetPasswordResponse").append(')').toString()
    }
}
