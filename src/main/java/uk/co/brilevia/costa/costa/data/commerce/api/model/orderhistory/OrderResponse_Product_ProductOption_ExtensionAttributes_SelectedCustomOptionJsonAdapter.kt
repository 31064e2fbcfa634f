/*
 * Converts a selected custom option between JSON and the model, which is generic in T, the
 * OptionValue subtype of its option_value. The adapter for T comes from the single Type passed in
 * at construction, and option_id uses a String adapter. The "extension_attributes" object is read
 * into customOptionValue by the CustomOptionValue adapter, which rejects a missing or null label,
 * value or summary_title.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import options.OptionValue

class OrderResponse_Product_ProductOption_ExtensionAttributes_SelectedCustomOptionJsonAdapter<T : OptionValue>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption<T>?>() {
	/**
	 * Exactly one type argument is needed because T is the only type variable. Any other count
	 * fails with IllegalArgumentException before the adapters below are built.
	 */
	init {
		require(types.size == 1) {
			"TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
		}
	}
	
	private val options: JsonReader.Options = JsonReader.Options.of("option_value", "option_id",
			"extension_attributes")
	
	/**
	 * The adapter Moshi returns for types[0] decides how option_value is parsed. In the
	 * ExtensionAttributes adapter's list, that type is OptionValue.
	 */
	private val optionValueAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "optionValue")
	
	private val optionIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "optionId")
	
	private val customOptionValueAdapter: JsonAdapter<OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption.CustomOptionValue?>
			= moshi.adapter(OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption.CustomOptionValue::class.java,
			emptySet(), "customOptionValue")
	
	override fun fromJson(reader: JsonReader): OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption<T>? {
		var optionValue: T? = null
		var optionId: String? = null
		var customOptionValue:
	            OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption.CustomOptionValue? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Any of the three keys may be absent or null, which leaves that property null; other
			// keys are skipped.
			when (reader.selectName(options)) {
				0 -> optionValue = optionValueAdapter.fromJson(reader)
				1 -> optionId = optionIdAdapter.fromJson(reader)
				2 -> customOptionValue = customOptionValueAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption<T>(
			optionValue = optionValue,
			optionId = optionId,
			customOptionValue = customOptionValue
		)
	}
	
	override fun toJson(writer: JsonWriter,
			value: OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption<T>?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("option_value")
		optionValueAdapter.toJson(writer, value.optionValue)
		writer.name("option_id")
		optionIdAdapter.toJson(writer, value.optionId)
		writer.name("extension_attributes")
		customOptionValueAdapter.toJson(writer, value.customOptionValue)
		writer.endObject()
	}
	
	override fun toString(): String = buildString(98) {
		append("GeneratedJsonAdapter(")
		append("OrderResponse.Product.ProductOption.ExtensionAttributes.SelectedCustomOption")
		append(')')
	}
}
