/*
 * Converts the image object inside a cart item's extension attributes, whose only field is path,
 * between JSON and Image. Every other key is skipped, so {} or an object of unknown keys yields an
 * Image with a null path.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.ItemInCart

class GetCartResponse_ItemInCart_ItemsInCartExtensionAttributes_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<ItemInCart.ItemsInCartExtensionAttributes.Image>() {
	private val options: JsonReader.Options = JsonReader.Options.of("path")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "path")

	override fun fromJson(reader: JsonReader): ItemInCart.ItemsInCartExtensionAttributes.Image {
		var path: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> path = stringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Path is passed on unchecked; no null test is made here.
		return ItemInCart.ItemsInCartExtensionAttributes.Image(
				path
		)
	}

	/**
	 * A null Image is refused; otherwise a single "path" key is written.
	 */
	override fun toJson(writer: JsonWriter,
	                    value: ItemInCart.ItemsInCartExtensionAttributes.Image?) {
        if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
		writer.beginObject()
		writer.name("path")
		stringAdapter.toJson(writer, value.path)
		writer.endObject()
	}

	override fun toString(): String {
		val sb = StringBuilder(85).append("GeneratedJsonAdapter(").append("GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.Image").append(')')
		return sb.toString()
	}
}
