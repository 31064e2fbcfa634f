/*
 * Converts the label, value and summary_title strings of a cart item's extension attributes
 * between JSON and ExtensionAttributes, with one shared String adapter. Each key is optional and
 * unknown keys are skipped. Absent keys, and keys holding JSON null, leave their field null.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.ItemInCart

class GetCartResponse_ItemInCart_ItemsInCartExtensionAttributes_ExtensionAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<ItemInCart.ItemsInCartExtensionAttributes.ExtensionAttributes>() {
	private val options: JsonReader.Options = JsonReader.Options.of("label",
			"value", "summary_title")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "label")

	override fun fromJson(reader: JsonReader):
			ItemInCart.ItemsInCartExtensionAttributes.ExtensionAttributes {
		var label: String? = null
		var value: String? = null
		var summaryTitle: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// Branch numbers are the positions in options, so "summary_title" is 2.
			when (reader.selectName(options)) {
				0 -> label = stringAdapter.fromJson(reader)
				1 -> value = stringAdapter.fromJson(reader)
				2 -> summaryTitle = stringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Nothing is validated, so an empty object {} yields an instance with all three fields
		// null.
		return ItemInCart.ItemsInCartExtensionAttributes.ExtensionAttributes(
				label,
				value,
				summaryTitle
		)
	}

	/**
	 * A null instance is refused; otherwise all three keys are written in the order of options.
	 */
	override fun toJson(writer: JsonWriter,
	                    value: ItemInCart.ItemsInCartExtensionAttributes.ExtensionAttributes?) {
        if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
		writer.beginObject()
		writer.name("label")
		stringAdapter.toJson(writer, value.label)
		writer.name("value")
		stringAdapter.toJson(writer, value.value)
		writer.name("summary_title")
		stringAdapter.toJson(writer, value.summaryTitle)
		writer.endObject()
	}

	override fun toString(): String {
		val sb = StringBuilder(99).append("GeneratedJsonAdapter(").append("GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.ExtensionAttributes").append(')')
		return sb.toString()
	}
}
