/*
 * Reads and writes the single-field request body that carries a QR-code JWT, mapping the Kotlin
 * property jwtQRCode to the JSON key JWTPayload. Decoding checks each name against a one-entry
 * Options table, keeps the string found under JWTPayload and skips every other key; encoding
 * writes only that key.
 */
package uk.co.brilevia.costa.costa.data.express.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BelnoVioCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BelnoVioCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("JWTPayload")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "jwtQRCode")

  override fun fromJson(reader: JsonReader): BelnoVioCodeRequest {
    var jwtQRCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is JWTPayload, the only option. An explicit JSON null fails here instead of
        // being stored, and a repeated key keeps the last value.
        0 -> jwtQRCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwtQRCode",
            "JWTPayload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body with no JWTPayload key at all fails with a missing-property error.
    return BelnoVioCodeRequest(
        jwtQRCode = jwtQRCode ?: throw Util.missingProperty("jwtQRCode", "JWTPayload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BelnoVioCodeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("JWTPayload")
    stringAdapter.toJson(writer, value.jwtQRCode)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BelnoVioCodeRequest").append(')')
    }
}
