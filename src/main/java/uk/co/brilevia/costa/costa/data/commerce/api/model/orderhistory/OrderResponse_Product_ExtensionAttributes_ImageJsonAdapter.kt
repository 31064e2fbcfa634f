/*
 * Reads and writes the JSON object that holds an order product's image, mapping the single "path"
 * key to the path property in both directions through one String adapter.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderResponse_Product_ExtensionAttributes_ImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderResponse.Product.ExtensionAttributes.Image?>() {
	private val options: JsonReader.Options = JsonReader.Options.of("path")
	
	private val pathAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "path")
	
	override fun fromJson(reader: JsonReader): OrderResponse.Product.ExtensionAttributes.Image? {
		reader.beginObject()
		var path: String? = null
		while (reader.hasNext()) {
			// selectName gives 0 for "path" and -1 for any other key, whose name and value are
			// both skipped. A repeated "path" overwrites the earlier value, and a missing one
			// leaves path null.
			when (reader.selectName(options)) {
				0 -> path = pathAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return OrderResponse.Product.ExtensionAttributes.Image(
			path = path
		)
	}
	
	override fun toJson(writer: JsonWriter, value: OrderResponse.Product.ExtensionAttributes.Image?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("path")
		pathAdapter.toJson(writer, value.path)
		writer.endObject()
	}
	
	/**
	 * Capacity 69 is 21 characters for the prefix, 47 for the type name and 1 for the closing
	 * parenthesis.
	 */
	override fun toString(): String = buildString(69) {
		append("GeneratedJsonAdapter(")
		append("OrderResponse.Product.ExtensionAttributes.Image")
		append(')')
	}
}
