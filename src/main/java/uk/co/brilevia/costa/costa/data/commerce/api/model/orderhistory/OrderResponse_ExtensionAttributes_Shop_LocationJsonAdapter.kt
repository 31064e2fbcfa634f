package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE - please do not edit!
 */
class OrderResponse_ExtensionAttributes_Shop_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse.ExtensionAttributes.Shop.Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  override fun fromJson(reader: JsonReader): OrderResponse.ExtensionAttributes.Shop.Location {
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> latitude = doubleAdapter.fromJson(reader)
        1 -> longitude = doubleAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderResponse.ExtensionAttributes.Shop.Location(
        latitude = latitude,
        longitude = longitude
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderResponse.ExtensionAttributes.Shop.Location?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("OrderResponse.ExtensionAttributes.Shop.Location")
      append(')')
    }
}
