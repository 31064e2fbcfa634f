/*
 * Converts PlaceOrderRequest.Shop to and from a JSON object holding one required string, written
 * as shop_id and held in the shopId property.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceOrderRequest_ShopJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaceOrderRequest.Shop>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shop_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shopId")

  override fun fromJson(reader: JsonReader): PlaceOrderRequest.Shop {
    var shopId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Error messages name both the property shopId and the JSON name shop_id. A JSON null
        // fails here, and an absent shop_id fails at construction after endObject; any other names
        // are skipped.
        0 -> shopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId", "shop_id",
            reader)
      }
    }
    reader.endObject()
    return PlaceOrderRequest.Shop(
        shopId ?: throw Util.missingProperty("shopId", "shop_id", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null, so callers that may pass null need
   * the nullSafe wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value: PlaceOrderRequest.Shop?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shop_id")
    stringAdapter.toJson(writer, value.shopId)
    writer.endObject()
  }

  /**
   * 44 is the length of GeneratedJsonAdapter(PlaceOrderRequest.Shop).
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PlaceOrderRequest.Shop").append(')') }
}
