/*
 * Converts a selected custom cart option, generic in its value type T, between JSON and its model
 * using Moshi. The caller passes exactly one concrete type for T, and the adapter for option_value
 * is built from it. The other two fields use fixed String and ExtensionAttributes adapters. Unlike
 * the configurable-option adapter, nothing here is required, and any key that never appears leaves
 * its field null.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import options.OptionValue
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.ExtensionAttributes
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.SelectedCustomOption

class GetCartResponse_ItemInCart_ItemsInCartExtensionAttributes_SelectedCustomOptionJsonAdapter<T: OptionValue>(moshi: Moshi, types: Array<Type>) : JsonAdapter<SelectedCustomOption<T>>() {
    init {
        // types[0] is read below, so a list of any other length is rejected here, with the
        // received count in the message.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " + types.size
        }
    }

    private val options = JsonReader.Options.of("option_id", "option_value", "extension_attributes")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "optionId")
    /**
     * Built from types[0], so option_value is read and written according to the adapter for
     * whichever OptionValue type was given.
     */
    private val valueAdapter = moshi.adapter<T>(types[0], emptySet(), "optionValue")
    private val extensionAttributesAdapter = moshi.adapter<ExtensionAttributes>(ExtensionAttributes::class.java, emptySet(), "extensionAttributes")

    override fun fromJson(reader: JsonReader): SelectedCustomOption<T> {
        var optionId: String? = null
        var optionValue: T? = null
        var extensionAttributes: ExtensionAttributes? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are no null or missing checks here, and each adapter's result, null
                // included, goes straight into the model.
                0 -> optionId = stringAdapter.fromJson(reader)
                1 -> optionValue = valueAdapter.fromJson(reader)
                2 -> extensionAttributes = extensionAttributesAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelectedCustomOption(
                optionId,
                optionValue,
                extensionAttributes
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelectedCustomOption<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("option_id")
        stringAdapter.toJson(writer, value_.optionId)
        writer.name("option_value")
        // A null optionValue is passed on unchanged, and what appears in the output depends on
        // valueAdapter.
        valueAdapter.toJson(writer, value_.optionValue)
        writer.name("extension_attributes")
        extensionAttributesAdapter.toJson(writer, value_.extensionAttributes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.SelectedCustomOption" + ")"
}
