/*
 * Converts Bean to and from a JSON object with the keys name and quantity, handing each value to
 * an adapter obtained from Moshi. Reading accepts keys in any order, skips unknown ones and throws
 * on a missing or null field; writing always emits name then quantity.
 */
package uk.co.renmerex.coremodule.yourrewards.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BeanJsonAdapter(moshi: Moshi) : JsonAdapter<Bean>() {

	/**
	 * selectName returns a matched key's index in this list, so this order fixes the 0 and 1
	 * branches below.
	 */
	private val options = JsonReader.Options.of(
			"name",
			"quantity")

	private val nameAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
	private val quantityAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "quantity")

	override fun fromJson(reader: JsonReader): Bean {
		reader.beginObject()
		var name: String? = null
		var quantity: Int? = null
		// Example: {"quantity":3,"name":"a","x":1} selects 1, 0, then -1 and yields Bean("a", 3);
		// a repeated key overwrites the earlier value.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
						reader)
				1 -> quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
						"quantity", reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return Bean(
				name ?: throw Util.missingProperty("name", "name", reader),
				quantity ?: throw Util.missingProperty("quantity", "quantity", reader))
	}

	override fun toJson(writer: JsonWriter, value: Bean?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("name")
		nameAdapter.toJson(writer, value.name)
		writer.name("quantity")
		quantityAdapter.toJson(writer, value.quantity)
		writer.endObject()
	}

	override fun toString(): String {
		return "GeneratedJsonAdapter(Bean)"
	}
}
