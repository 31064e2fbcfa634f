/*
 * Maps a cart JSON object onto GetCartResponse and back using Moshi. fromJson reads keys in any
 * order and routes each, by its index in options, to a typed adapter. It keeps values in nullable
 * locals and checks required fields only after endObject. id, discount_amount, items_qty and
 * extension_attributes are required and reject an explicit null. base_grand_total,
 * subtotal_incl_tax and items may be absent or null and stay null. toJson writes all seven keys in
 * the order of options.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.math.BigDecimal

@Suppress("DEPRECATION")
internal class GetCartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetCartResponse>() {
    /**
     * Each name's index here is its branch number in fromJson's when. Reordering this list without
     * renumbering those branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "base_grand_total",
            "subtotal_incl_tax", "discount_amount", "items_qty", "items", "extension_attributes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Shared by base_grand_total and subtotal_incl_tax, and neither is null-checked.
     * discount_amount is read through its own adapter instance below.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "totalPrice")

    private val discountAmountAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "discountAmount")

    /**
     * Int::class always has a primitive type, so the !! cannot fail here. A null result is still
     * rejected in fromJson branch 4.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "itemsQuantity")

    private val itemsAdapter: JsonAdapter<List<GetCartResponse.ItemInCart>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    GetCartResponse.ItemInCart::class.java), emptySet(), "items")

    private val extensionAttributesAdapter:
            JsonAdapter<GetCartResponse.GetCartResponseExtensionAttributes> =
            moshi.adapter(GetCartResponse.GetCartResponseExtensionAttributes::class.java,
                    emptySet(), "getCartResponseExtensionAttributes")

    override fun fromJson(reader: JsonReader): GetCartResponse {
        reader.beginObject()
        var id: String? = null
        var totalPrice: BigDecimal? = null
        var subTotal: BigDecimal? = null
        var discountAmount: BigDecimal? = null
        var itemsQuantity: Int? = null
        var items: List<GetCartResponse.ItemInCart>? = null
        var extensionAttributes: GetCartResponse.GetCartResponseExtensionAttributes? = null
        while (reader.hasNext()) {
            // Example: {"id":"c1","discount_amount":0,"items_qty":2,"foo":1} plus
            // extension_attributes takes branches 0, 3, 4, -1 and 6. That leaves totalPrice,
            // subTotal and items null.
            when (reader.selectName(options)) {
                0 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                1 ->
                    totalPrice = bigDecimalAdapter.fromJson(reader)
                2 ->
                    subTotal = bigDecimalAdapter.fromJson(reader)
                3 ->
                    discountAmount = discountAmountAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("discountAmount", "discount_amount",
                            reader)
                4 ->
                    itemsQuantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "itemsQuantity", "items_qty", reader)
                5 ->
                    items = itemsAdapter.fromJson(reader)
                6 ->
                    extensionAttributes = extensionAttributesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("getCartResponseExtensionAttributes",
                            "extension_attributes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, which leaves the reader positioned after this
        // object for any enclosing adapter.
        reader.endObject()
        return GetCartResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                totalPrice = totalPrice,
                subTotal = subTotal,
                discountAmount = discountAmount ?: throw Util.missingProperty(
                        "discountAmount", "discount_amount", reader),
                itemsQuantity = itemsQuantity ?: throw Util.missingProperty("itemsQuantity",
                        "items_qty", reader),
                items = items,
                getCartResponseExtensionAttributes = extensionAttributes ?: throw
                Util.missingProperty("getCartResponseExtensionAttributes", "extension_attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetCartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its property is null. How a null totalPrice, subTotal or
        // items appears depends on the adapter Moshi supplied for it.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("base_grand_total")
        bigDecimalAdapter.toJson(writer, value_.totalPrice)
        writer.name("subtotal_incl_tax")
        bigDecimalAdapter.toJson(writer, value_.subTotal)
        writer.name("discount_amount")
        discountAmountAdapter.toJson(writer, value_.discountAmount)
        writer.name("items_qty")
        intAdapter.toJson(writer, value_.itemsQuantity)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("extension_attributes")
        extensionAttributesAdapter.toJson(writer, value_.getCartResponseExtensionAttributes)
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for "GetCartResponse" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GetCartResponse").append(')')
    }
}
