/*
 * Converts PlaceOrderRequest.Payment.AdditionalData to and from a JSON object with two required
 * strings, type and token, both read and written through one String adapter. Neither field has a
 * default, so fromJson needs no mask or reflective constructor and calls the primary constructor
 * directly.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceOrderRequest_Payment_AdditionalDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceOrderRequest.Payment.AdditionalData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun fromJson(reader: JsonReader): PlaceOrderRequest.Payment.AdditionalData {
    var type: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for either name throws at once, and a repeated name keeps the last value. A
        // missing name throws missingProperty when the constructor arguments are checked after
        // endObject.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
      }
    }
    reader.endObject()
    return PlaceOrderRequest.Payment.AdditionalData(
        type ?: throw Util.missingProperty("type", "type", reader),
        token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PlaceOrderRequest.Payment.AdditionalData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.endObject()
  }

  /**
   * 62 is the length of GeneratedJsonAdapter(PlaceOrderRequest.Payment.AdditionalData).
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("PlaceOrderRequest.Payment.AdditionalData").append(')')
      }
}
