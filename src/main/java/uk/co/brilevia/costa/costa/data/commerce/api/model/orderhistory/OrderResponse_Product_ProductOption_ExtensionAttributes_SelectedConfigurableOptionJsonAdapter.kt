/*
 * Converts a selected configurable option between JSON and a model with four nullable fields.
 * label, value and option_id are strings read through one shared String adapter, and option_value
 * is a boxed Int. Every key is optional, so a missing or null key gives a null property and
 * nothing is thrown for absence.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderResponse_Product_ProductOption_ExtensionAttributes_SelectedConfigurableOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedConfigurableOption?>() {
	private val options: JsonReader.Options = JsonReader.Options.of("label",
			"value", "option_id", "option_value")
	
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
	
	/**
	 * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null gives a null
	 * optionValue instead of an error.
	 */
	private val optionValueAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
			"optionValue")
	
	override fun fromJson(reader: JsonReader): OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedConfigurableOption? {
		var label: String? = null
		var value: String? = null
		var optionId: String? = null
		var optionValue: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Unknown keys are skipped, and a key repeated in the object keeps its last value.
			when (reader.selectName(options)) {
				0 -> label = stringAdapter.fromJson(reader)
				1 -> value = stringAdapter.fromJson(reader)
				2 -> optionId = stringAdapter.fromJson(reader)
				3 -> optionValue = optionValueAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedConfigurableOption(
			label = label,
			value = value,
			optionId = optionId,
			optionValue = optionValue
		)
	}
	
	override fun toJson(writer: JsonWriter, value: OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedConfigurableOption?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("label")
		stringAdapter.toJson(writer, value.label)
		writer.name("value")
		// value.`value` reads the model's value property from the parameter that is also named
		// value.
		stringAdapter.toJson(writer, value.`value`)
		writer.name("option_id")
		stringAdapter.toJson(writer, value.optionId)
		writer.name("option_value")
		optionValueAdapter.toJson(writer, value.optionValue)
		writer.endObject()
	}
	
	override fun toString(): String = buildString(104) {
		append("GeneratedJsonAdapter(")
		append("OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedConfigurableOption")
		append(')')
	}
}
