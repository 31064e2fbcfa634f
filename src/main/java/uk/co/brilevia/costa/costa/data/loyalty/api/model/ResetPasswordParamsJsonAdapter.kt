/*
 * Reads and writes the password-reset parameters as a JSON object that carries one required
 * username string, through Moshi. fromJson scans all names and skips unknown ones. It builds
 * ResetPasswordParams only if username was present and non-null. toJson always writes the username
 * field. The options table and the string adapter are built once per adapter instance and reused
 * on every call.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResetPasswordParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "username")

    override fun fromJson(reader: JsonReader): ResetPasswordParams {
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    username = this.stringAdapter.fromJson(reader)
                    // There are two distinct failures: {"username": null} throws here via
                    // unexpectedNull, whereas {} reaches the missingProperty branch below.
                    if (username == null) {
                        throw Util.unexpectedNull("username", "username", reader)
                    }
                }
            }
        }
        reader.endObject()
        return if (username != null) {
            ResetPasswordParams(
                username = username)
        } else {
            throw Util.missingProperty("username", "username", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value: ResetPasswordParams?) {
        // This adapter cannot itself write a null object as JSON null. Callers that need this must
        // wrap it with nullSafe(), as the message states.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        this.stringAdapter.toJson(writer, value.username)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 = 21 for "GeneratedJsonAdapter(" + 19 for "ResetPasswordParams" + 1 for ')'.
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("ResetPasswordParams").append(')').toString()
    }
}
