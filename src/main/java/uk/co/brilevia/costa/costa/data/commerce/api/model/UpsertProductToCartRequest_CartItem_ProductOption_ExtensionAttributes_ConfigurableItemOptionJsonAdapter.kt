/*
 * Maps one configurable item option between JSON and ConfigurableItemOption, and requires both
 * "option_value" and "option_id" to be present with non-null string values. A single String
 * adapter decodes both keys. fromJson fails through Moshi's Util helpers when either key holds
 * null or never appears, and the error names both the Kotlin property and the JSON key.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.brilevia.costa.costa.data.commerce.api.model.UpsertProductToCartRequest.CartItem.ProductOption.ExtensionAttributes.ConfigurableItemOption

public class UpsertProductToCartRequest_CartItem_ProductOption_ExtensionAttributes_ConfigurableItemOptionJsonAdapter(moshi:
    Moshi) : JsonAdapter<ConfigurableItemOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("option_value", "option_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "optionValue")

  public override fun fromJson(reader: JsonReader): ConfigurableItemOption {
    var optionValue: String? = null
    var optionId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null fails at once, before the rest of the object is read, so {"option_value": null}
        // stops on this key.
        0 -> optionValue = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("optionValue", "option_value", reader)
        1 -> optionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("optionId", "option_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks for missing keys run only after endObject, so {"option_value":"x"} reads to the end
    // of the object and then fails here on optionId.
    return ConfigurableItemOption(
        optionValue = optionValue ?: throw Util.missingProperty("optionValue", "option_value", reader),
        optionId = optionId ?: throw Util.missingProperty("optionId", "option_id", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfigurableItemOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("option_value")
    stringAdapter.toJson(writer, value_.optionValue)
    writer.name("option_id")
    stringAdapter.toJson(writer, value_.optionId)
    writer.endObject()
  }

  /**
   * Capacity 114 is the exact final length: 21 for the prefix, 92 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(114) {
      append("GeneratedJsonAdapter(").append("UpsertProductToCartRequest.CartItem.ProductOption.ExtensionAttributes.ConfigurableItemOption")
      .append(')') }
}
