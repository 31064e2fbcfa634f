package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE - please do not edit!
 */
class OrderResponse_Product_ExtensionAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse.Product.ExtensionAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image")

  private val imageAdapter: JsonAdapter<OrderResponse.Product.ExtensionAttributes.Image> =
      moshi.adapter(OrderResponse.Product.ExtensionAttributes.Image::class.java, emptySet(),
      "image")

  override fun fromJson(reader: JsonReader): OrderResponse.Product.ExtensionAttributes {
    var image: OrderResponse.Product.ExtensionAttributes.Image? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = imageAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderResponse.Product.ExtensionAttributes(
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderResponse.Product.ExtensionAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("OrderResponse.Product.ExtensionAttributes")
      append(')')
    }
}
