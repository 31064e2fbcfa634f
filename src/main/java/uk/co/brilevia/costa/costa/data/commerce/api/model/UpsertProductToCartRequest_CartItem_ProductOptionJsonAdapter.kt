/*
 * Converts a cart item's product option between its JSON object and ProductOption, handling only
 * the "extension_attributes" key and passing that value to the ExtensionAttributes adapter that
 * Moshi supplies. fromJson walks the object's names, keeps the last value seen for the key and
 * skips every other key, while toJson always writes the single key.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import uk.co.brilevia.costa.costa.data.commerce.api.model.UpsertProductToCartRequest.CartItem.ProductOption
import uk.co.brilevia.costa.costa.data.commerce.api.model.UpsertProductToCartRequest.CartItem.ProductOption.ExtensionAttributes

public class UpsertProductToCartRequest_CartItem_ProductOptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductOption>() {
  /**
   * Index 0 here matches the case 0 branch in fromJson, so a key added here needs its own branch
   * at the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("extension_attributes")

  private val extensionAttributesAdapter: JsonAdapter<ExtensionAttributes?> =
      moshi.adapter(ExtensionAttributes::class.java, emptySet(), "extensionAttributes")

  public override fun fromJson(reader: JsonReader): ProductOption {
    // Stays null when the key is absent or its value decodes to null, and ProductOption accepts
    // that.
    var extensionAttributes: ExtensionAttributes? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> extensionAttributes = extensionAttributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductOption(
        extensionAttributes = extensionAttributes,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProductOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extension_attributes")
    extensionAttributesAdapter.toJson(writer, value_.extensionAttributes)
    writer.endObject()
  }

  /**
   * Capacity 71 is the exact final length: 21 for the prefix, 49 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(").append("UpsertProductToCartRequest.CartItem.ProductOption")
      .append(')') }
}
