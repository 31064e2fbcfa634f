/*
 * Converts the single-field JSON object {"fcm_token": ...} to and from FcmTokenResponse using
 * Moshi. fromJson matches each key against options, keeps the token in a local, and builds the
 * response only after the closing brace is read. toJson writes the same key back.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("DEPRECATION")
internal class FcmTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FcmTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fcm_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "fcmToken")

    override fun fromJson(reader: JsonReader): FcmTokenResponse {
        reader.beginObject()
        var fcmToken: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "fcm_token" and -1 for any other key. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    fcmToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fcmToken",
                            "fcm_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no "fcm_token" fails here with missingProperty. An explicit null has already
        // failed with unexpectedNull.
        return FcmTokenResponse(
                fcmToken = fcmToken ?: throw Util.missingProperty("fcmToken", "fcm_token",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FcmTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fcm_token")
        stringAdapter.toJson(writer, value_.fcmToken)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for "FcmTokenResponse"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FcmTokenResponse").append(')')
    }
}
