/*
 * Converts a selected configurable cart option between JSON and its model using Moshi. fromJson
 * accepts option_id, option_value and extension_attributes in any order, and toJson writes them
 * back in that fixed order. All three fields are required. An explicit JSON null fails as soon as
 * it is read, and a key that never appears fails after the object has been closed. The nested
 * extension attributes are handled by whatever adapter the given Moshi supplies for that type.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.ExtensionAttributes
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.SelectedConfigurableOption

class GetCartResponse_ItemInCart_ItemsInCartExtensionAttributes_SelectedConfigurableOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedConfigurableOption>() {
    /**
     * selectName returns a key's position in this list, so the keys at 0, 1 and 2 must stay in
     * step with the branches of fromJson.
     */
    private val options = JsonReader.Options.of("option_id", "option_value", "extension_attributes")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "optionId")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "optionValue")
    private val extensionAttributesAdapter = moshi.adapter<ExtensionAttributes>(ExtensionAttributes::class.java, emptySet(), "extensionAttributes")

    override fun fromJson(reader: JsonReader): SelectedConfigurableOption {
        var optionId: String? = null
        var optionValue: Int? = null
        var extensionAttributes: ExtensionAttributes? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once, and the error names both the Kotlin property
                // and the JSON key.
                0 -> optionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionId", "option_id", reader)
                1 -> optionValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionValue", "option_value", reader)
                2 -> extensionAttributes = extensionAttributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extensionAttributes", "extension_attributes", reader)
                -1 -> {
                    // selectName gives -1 for unknown keys, which are dropped together with their
                    // whole value, however deeply nested, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks for missing keys run only after endObject, so
        // {"option_id":"a","option_value":2} fails here, on extension_attributes.
        return SelectedConfigurableOption(
                optionId ?: throw Util.missingProperty("optionId", "option_id", reader),
                optionValue ?: throw Util.missingProperty("optionValue", "option_value", reader),
                extensionAttributes ?: throw Util.missingProperty("extensionAttributes", "extension_attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelectedConfigurableOption?) {
        if (value_ == null) {
            // A null option can only be written through a nullSafe() wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("option_id")
        stringAdapter.toJson(writer, value_.optionId)
        writer.name("option_value")
        intAdapter.toJson(writer, value_.optionValue)
        writer.name("extension_attributes")
        extensionAttributesAdapter.toJson(writer, value_.extensionAttributes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "GetCartResponse.ItemInCart.ItemsInCartExtensionAttributes.SelectedConfigurableOption" + ")"
}
