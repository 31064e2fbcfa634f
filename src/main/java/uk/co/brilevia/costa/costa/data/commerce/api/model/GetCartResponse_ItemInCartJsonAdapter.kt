/*
 * Converts one cart line item between its JSON object and ItemInCart. fromJson walks the object's
 * keys in any order and matches each one by its index in options. Each matched value goes into a
 * nullable local, and the item is built only after the object is closed. All ten fields are
 * required, and an explicit JSON null is rejected as soon as it is read. toJson writes the same
 * ten keys back in a fixed order. The nested extension_attributes object is handled by the adapter
 * that moshi resolves for ItemsInCartExtensionAttributes.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.ItemInCart
import java.math.BigDecimal

class GetCartResponse_ItemInCartJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItemInCart>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson are
     * keyed by these positions, so adding or reordering a name here must be matched there; for
     * example "qty" is 2 and "product_type" is 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item_id",
            "sku", "qty", "name", "price_incl_tax", "row_total_incl_tax", "discount_amount",
            "discount_percent", "product_type", "extension_attributes")

    /**
     * One Int adapter serves both item_id and qty.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "sku")

    /**
     * Shared by price_incl_tax, row_total_incl_tax and discount_amount; it is whatever adapter
     * moshi resolves for BigDecimal.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "price")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
            emptySet(), "discountPercent")

    private val extensionAttributesAdapter: JsonAdapter<ItemInCart.ItemsInCartExtensionAttributes>
            = moshi.adapter(ItemInCart.ItemsInCartExtensionAttributes::class.java,
            emptySet(), "itemsInCartExtensionAttributes")

    /**
     * A key that is present with a null value fails at once through unexpectedNull, while a key
     * that never appears fails after endObject through missingProperty; if a key is repeated, its
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): ItemInCart {
        var itemId: Int? = null
        var quantity: Int? = null
        var name: String? = null
        var price: BigDecimal? = null
        var totalPrice: BigDecimal? = null
        var discountAmount: BigDecimal? = null
        var discountPercent: Float? = null
        var sku: String? = null
        var extensionAttributes: ItemInCart.ItemsInCartExtensionAttributes? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // In every error call the first argument is the Kotlin property name and the
                    // second is the JSON key, so messages name both.
                    itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
                            "item_id", reader)
                }
                1 -> {
                    sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku",
                            "sku", reader)
                }
                2 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                            "qty", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                4 -> {
                    price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                            "price_incl_tax", reader)
                }
                5 -> {
                    totalPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalPrice", "row_total_incl_tax", reader
                    )
                }
                6 -> {
                    discountAmount = bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("discountAmount", "discount_amount", reader)
                }
                7 -> {
                    discountPercent = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("discountPercent", "discount_percent",
                                    reader)
                }
                // The local is named type, but its errors and the written key use productType and
                // product_type.
                8 -> {
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("productType", "product_type", reader)
                }
                9 -> {
                    extensionAttributes = extensionAttributesAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull(
                            "itemsInCartExtensionAttributes", "extension_attributes", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed before the item is built, so the reader is left just
        // past this object for the caller.
        reader.endObject()
        // Arguments are evaluated left to right, so the first absent field in this order is the
        // one reported; for example {"item_id":1,"qty":2} fails on sku, not on name.
        return ItemInCart(itemId ?: throw Util.missingProperty("itemId", "item_id", reader),
                sku ?: throw Util.missingProperty("sku", "sku", reader),
                quantity ?: throw Util.missingProperty("quantity", "qty", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                price ?: throw Util.missingProperty("price", "price_incl_tax", reader),
                totalPrice ?: throw Util.missingProperty(
                        "totalPrice", "row_total_incl_tax", reader
                ),
                discountAmount ?: throw Util.missingProperty(
                        "discountAmount", "discount_amount", reader
                ),
                discountPercent ?: throw Util.missingProperty(
                        "discountPercent", "discount_percent",
                        reader
                ),
                type ?: throw Util.missingProperty("productType", "product_type", reader),
                extensionAttributes ?: throw Util.missingProperty(
                        "itemsInCartExtensionAttributes", "extension_attributes", reader
                ))
    }

    /**
     * A null item is refused here rather than written as JSON null, which is why callers need
     * nullSafe for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: ItemInCart?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item_id")
        intAdapter.toJson(writer, value.itemId)
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("qty")
        intAdapter.toJson(writer, value.quantity)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("price_incl_tax")
        bigDecimalAdapter.toJson(writer, value.price)
        writer.name("row_total_incl_tax")
        bigDecimalAdapter.toJson(writer, value.totalPrice)
        writer.name("discount_amount")
        bigDecimalAdapter.toJson(writer, value.discountAmount)
        writer.name("discount_percent")
        floatAdapter.toJson(writer, value.discountPercent)
        writer.name("product_type")
        stringAdapter.toJson(writer, value.productType)
        writer.name("extension_attributes")
        extensionAttributesAdapter.toJson(writer, value.itemsInCartExtensionAttributes)
        writer.endObject()
    }

    /**
     * The label only identifies this adapter in logs and debugging output.
     */
    override fun toString(): String {
        val sb = StringBuilder(48).append("GeneratedJsonAdapter(").append("GetCartResponse.ItemInCart").append(')')
        return sb.toString()
    }
}
