/*
 * Converts FcmTokenRequest to and from a JSON object with one required string key, fcm_token, held
 * in the property fcmToken. Reading skips unknown keys and throws if the token is null or absent.
 * Writing emits fcm_token alone.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FcmTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FcmTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("fcm_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fcmToken")

  override fun fromJson(reader: JsonReader): FcmTokenRequest {
    var fcmToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A second fcm_token key replaces the first. An explicit null fails here, and the message
        // names both fcmToken and fcm_token.
        0 -> fcmToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fcmToken",
            "fcm_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only once the object is closed, so the error carries the reader's path at
    // the end of the object.
    return FcmTokenRequest(
        fcmToken = fcmToken ?: throw Util.missingProperty("fcmToken", "fcm_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FcmTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fcm_token")
    stringAdapter.toJson(writer, value_.fcmToken)
    writer.endObject()
  }

  /**
   * 37 is 21 for the prefix, 15 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FcmTokenRequest").append(')') }
}
