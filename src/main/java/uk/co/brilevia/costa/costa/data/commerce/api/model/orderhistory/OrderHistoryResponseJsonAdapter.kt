/*
 * Converts an order history response between JSON and OrderHistoryResponse, where the JSON key
 * "items" holds the list that becomes the orders property. The OrderResponse adapter that Moshi
 * supplies decodes the list element by element. The key is required, so a null value or an absent
 * key makes fromJson throw, and unknown keys are skipped.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrderHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val ordersAdapter: JsonAdapter<List<OrderResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderResponse::class.java),
      emptySet(), "orders")

  public override fun fromJson(reader: JsonReader): OrderHistoryResponse {
    var orders: List<OrderResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Rejects "items": null as soon as it is read, while an empty array passes and yields an
        // empty list.
        0 -> orders = ordersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderHistoryResponse(
        orders = orders ?: throw Util.missingProperty("orders", "items", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderHistoryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    ordersAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }

  /**
   * Capacity 42 is the exact final length: 21 for the prefix, 20 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OrderHistoryResponse").append(')') }
}
