package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE - please do not edit!
 */
class OrderResponse_ExtensionAttributes_ShopJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse.ExtensionAttributes.Shop>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shop_id", "name", "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shopId")

  private val locationAdapter: JsonAdapter<OrderResponse.ExtensionAttributes.Shop.Location> =
      moshi.adapter(OrderResponse.ExtensionAttributes.Shop.Location::class.java, emptySet(),
      "location")

  override fun fromJson(reader: JsonReader): OrderResponse.ExtensionAttributes.Shop {
    var shopId: String? = null
    var name: String? = null
    var location: OrderResponse.ExtensionAttributes.Shop.Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shopId = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> location = locationAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderResponse.ExtensionAttributes.Shop(
        shopId = shopId,
        name = name,
        location = location
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderResponse.ExtensionAttributes.Shop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shop_id")
    stringAdapter.toJson(writer, value_.shopId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("OrderResponse.ExtensionAttributes.Shop")
      append(')')
    }
}
