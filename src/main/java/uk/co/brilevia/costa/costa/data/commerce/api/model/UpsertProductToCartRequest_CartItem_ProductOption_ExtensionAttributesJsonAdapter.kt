/*
 * Reads and writes the extension attributes of a cart item's product option, mapping
 * "configurable_item_options" and "custom_options" to two nullable lists of
 * ConfigurableItemOption. Both keys share one list adapter built from Moshi, which hands each
 * element to that element type's own adapter. Unknown keys are skipped, and a repeated key keeps
 * its last value.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import uk.co.brilevia.costa.costa.data.commerce.api.model.UpsertProductToCartRequest.CartItem.ProductOption.ExtensionAttributes

public class UpsertProductToCartRequest_CartItem_ProductOption_ExtensionAttributesJsonAdapter(moshi:
    Moshi) : JsonAdapter<ExtensionAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("configurable_item_options",
      "custom_options")

  /**
   * This adapter also serves customOptions, because both properties have the same list type.
   */
  private val configurableItemOptionsAdapter:
      JsonAdapter<List<ExtensionAttributes.ConfigurableItemOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ExtensionAttributes.ConfigurableItemOption::class.java), emptySet(),
      "configurableItemOptions")

  public override fun fromJson(reader: JsonReader): ExtensionAttributes {
    var configurableItemOptions: List<ExtensionAttributes.ConfigurableItemOption>? = null
    var customOptions: List<ExtensionAttributes.ConfigurableItemOption>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> configurableItemOptions = configurableItemOptionsAdapter.fromJson(reader)
        // Index 1 follows the second name in options, so swapping the names there would swap the
        // two lists.
        1 -> customOptions = configurableItemOptionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExtensionAttributes(
        configurableItemOptions = configurableItemOptions,
        customOptions = customOptions,
    )
  }

  /**
   * Both names are written every time, even when a list is null, and whether a null entry appears
   * in the output depends on the writer's null setting.
   */
  public override fun toJson(writer: JsonWriter, value_: ExtensionAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configurable_item_options")
    configurableItemOptionsAdapter.toJson(writer, value_.configurableItemOptions)
    writer.name("custom_options")
    configurableItemOptionsAdapter.toJson(writer, value_.customOptions)
    writer.endObject()
  }

  /**
   * Capacity 91 is the exact final length: 21 for the prefix, 69 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(91) {
      append("GeneratedJsonAdapter(").append("UpsertProductToCartRequest.CartItem.ProductOption.ExtensionAttributes")
      .append(')') }
}
