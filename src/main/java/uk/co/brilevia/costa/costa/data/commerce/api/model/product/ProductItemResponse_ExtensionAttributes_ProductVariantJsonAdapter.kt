/*
 * Maps the JSON for a product variant, with keys price, name, extension_attributes and sku, to
 * ProductVariant and back. Unlike the option adapters it keeps no mask or reflective constructor,
 * because every key is required. fromJson collects the four values, then calls the constructor
 * directly and throws if any value is absent. The nested extension_attributes object is decoded by
 * the adapter Moshi provides for ProductVariantExtensionAttributes.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import java.math.BigDecimal
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class ProductItemResponse_ExtensionAttributes_ProductVariantJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductItemResponse.ExtensionAttributes.ProductVariant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price", "name", "extension_attributes", "sku")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "price")

    /**
     * Shared by name and sku, the two string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val variantExtensionAttributesAdapter: JsonAdapter<ProductItemResponse.ExtensionAttributes.ProductVariant.ProductVariantExtensionAttributes> =
        moshi.adapter(ProductItemResponse.ExtensionAttributes.ProductVariant.ProductVariantExtensionAttributes::class.java,
      emptySet(), "extensionAttributes")

    override fun fromJson(reader: JsonReader): ProductItemResponse.ExtensionAttributes.ProductVariant {
        var price: BigDecimal? = null
        var name: String? = null
        var extensionAttributes: ProductItemResponse.ExtensionAttributes.ProductVariant.ProductVariantExtensionAttributes? =
            null
        var sku: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Index order follows the options names: price 0, name 1, extension_attributes 2, sku
            // 3.
            when (reader.selectName(options)) {
                0 -> {
                    price = bigDecimalAdapter.fromJson(reader)
                    if (price == null)
                        // An explicit JSON null for any of the four keys fails immediately, naming
                        // both the Kotlin property and the JSON key.
                        throw Util.unexpectedNull("price", "price", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null)
                        throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    extensionAttributes = variantExtensionAttributesAdapter.fromJson(reader)
                    if (extensionAttributes == null)
                        throw Util.unexpectedNull("extensionAttributes", "extension_attributes", reader)
                }
                3 -> {
                    sku = stringAdapter.fromJson(reader)
                    if (sku == null)
                        throw Util.unexpectedNull("sku", "sku", reader)
                }
                -1 -> {
                    // Keys not listed in options are skipped with their values, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so a missing key is reported as missing rather
        // than null. The checks run left to right, so with both price and sku absent the error
        // names price. If a key appears twice, the later value wins.
        return ProductItemResponse.ExtensionAttributes.ProductVariant(
      price ?: throw Util.missingProperty("price", "price", reader),
      name ?: throw Util.missingProperty("name", "name", reader),
      extensionAttributes ?: throw Util.missingProperty("extensionAttributes", "extension_attributes", reader),
      sku ?: throw Util.missingProperty("sku", "sku", reader)
        )
    }

    /**
     * Writes all four keys in a fixed order; a null variant throws unless this adapter is wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, variant: ProductItemResponse.ExtensionAttributes.ProductVariant?) {
        if (variant == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("price")
        bigDecimalAdapter.toJson(writer, variant.price)

        writer.name("name")
        stringAdapter.toJson(writer, variant.name)

        writer.name("extension_attributes")
        variantExtensionAttributesAdapter.toJson(writer, variant.extensionAttributes)

        writer.name("sku")
        stringAdapter.toJson(writer, variant.sku)

        writer.endObject()
    }

    override fun toString(): String {
        // 76 is 21 for the prefix plus 54 for the class path plus 1 for the closing parenthesis.
        return buildString(76) {
            append("GeneratedJsonAdapter(").append("ProductItemResponse.ExtensionAttributes.ProductVariant").append(')')
        }
    }
}
