/*
 * Converts the label, value and summary title of a custom option value between JSON and the model,
 * all three through one String adapter. fromJson treats every field as required. An explicit JSON
 * null fails at once with Util.unexpectedNull, and a key that never appears fails after the object
 * closes with Util.missingProperty, so the result is never null.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderResponse_Product_ProductOption_ExtensionAttributes_SelectedCustomOption_CustomOptionValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption.CustomOptionValue?>() {
	private val options: JsonReader.Options = JsonReader.Options.of("label", "value",
			"summary_title")
	
	private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
	
	override fun fromJson(reader: JsonReader): OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption.CustomOptionValue {
		var label: String? = null
		var value: String? = null
		var summaryTitle: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// Checking right after each read reports the property name, the JSON name and the
				// reader's path. For example, {"label": null} fails here rather than at the end.
				0 -> {
						label = labelAdapter.fromJson(reader)
						if (label == null) {
							throw Util.unexpectedNull("label", "label", reader)
						}
				}
				1 -> {
						value = labelAdapter.fromJson(reader)
						if (value == null) {
							throw Util.unexpectedNull("value__", "value",
								reader)
						}
				}
				2 -> {
						summaryTitle = labelAdapter.fromJson(reader)
						if (summaryTitle == null) {
							throw Util.unexpectedNull("summaryTitle",
								"summary_title", reader)
						}
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// These checks run after endObject, so an absent key is reported only once the whole
		// object has been consumed. For {"label":"a","value":"b"}, the summary_title check throws.
		if (label == null) {
			throw Util.missingProperty("label", "label", reader)
		}
		if (value == null) {
			throw Util.missingProperty("value__", "value", reader)
		}
		if (summaryTitle == null) {
			throw Util.missingProperty("summaryTitle", "summary_title", reader)
		}
		return OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption.CustomOptionValue(
			label = label,
			value = value,
			summaryTitle = summaryTitle
		)
	}
	
	override fun toJson(writer: JsonWriter, value: OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption.CustomOptionValue?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("label")
		// All three keys are written in the fixed order label, value, summary_title, whatever
		// order they were read in.
		labelAdapter.toJson(writer, value.label)
		writer.name("value")
		labelAdapter.toJson(writer, value.`value`)
		writer.name("summary_title")
		labelAdapter.toJson(writer, value.summaryTitle)
		writer.endObject()
	}
	
	override fun toString(): String = buildString(116) {
		append("GeneratedJsonAdapter(")
		append("OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption.CustomOptionValue")
		append(')')
	}
}
