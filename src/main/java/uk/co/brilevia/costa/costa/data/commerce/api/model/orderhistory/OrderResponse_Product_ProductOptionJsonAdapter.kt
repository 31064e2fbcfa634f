/*
 * Converts a product option between JSON and its model, which holds only the
 * "extension_attributes" object. That nested object goes to the adapter Moshi returns for
 * ExtensionAttributes, so its contents are parsed and written there.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderResponse_Product_ProductOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderResponse.Product.ProductOption?>() {
	private val options: JsonReader.Options = JsonReader.Options.of("extension_attributes")
	
	private val extensionAttributesAdapter: JsonAdapter<OrderResponse.Product.ProductOption.ExtensionAttributes?> =
			moshi.adapter(OrderResponse.Product.ProductOption.ExtensionAttributes::class.java, emptySet(), "extensionAttributes")
	
	override fun fromJson(reader: JsonReader): OrderResponse.Product.ProductOption? {
		reader.beginObject()
		var extensionAttributes: OrderResponse.Product.ProductOption.ExtensionAttributes? = null
		while (reader.hasNext()) {
			// Unknown keys are skipped, so only "extension_attributes" is kept. If it is absent,
			// the option is built with null extension attributes.
			when (reader.selectName(options)) {
				0 -> extensionAttributes = extensionAttributesAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return OrderResponse.Product.ProductOption(
			extensionAttributes = extensionAttributes
		)
	}
	
	override fun toJson(writer: JsonWriter, value: OrderResponse.Product.ProductOption?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("extension_attributes")
		// A null extensionAttributes is passed to the nested adapter. Whether the key then appears
		// as null or is dropped depends on the writer's serializeNulls setting.
		extensionAttributesAdapter.toJson(writer, value.extensionAttributes)
		writer.endObject()
	}
	
	override fun toString(): String = buildString(57) {
		append("GeneratedJsonAdapter(")
		append("OrderResponse.Product.ProductOption")
		append(')')
	}
}
