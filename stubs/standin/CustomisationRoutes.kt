// Stand-in for the commerce service's product options (part of the app's backend, which can't be had here):
// a catalogue product's sizes (its configurable option, one child product a size, each with its price) and
// extras (custom options, each value with its price), as the back office keeps them. The catalogue's product
// answer (MenuRoutes.kt) carries them in the service's shapes, and a cart line (CommerceRoutes.kt) is priced
// from the options it is added with: the chosen size's price, plus each chosen extra's.
package standin

import java.math.BigDecimal
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

/** A size of a product ([valueIndex] of its configurable option) and the product's price in it. */
class StandInSize(val valueIndex: Int, val label: String, val price: BigDecimal, val isDefault: Boolean = false)

/** A value of an extra, with what it adds to the price. */
class StandInExtraValue(val id: Int, val title: String, val price: BigDecimal)

/** An extra (custom option) of a product: one value of [values] ("drop_down") or any number ([multiple]). */
class StandInExtra(val optionId: String, val title: String, val multiple: Boolean, val values: List<StandInExtraValue>)

private class StandInProductOptions(val sizeOptionId: String, val sizeLabel: String, val sizes: List<StandInSize>, val extras: List<StandInExtra>)

private val optionsByServer = WeakHashMap<StandInServer, ConcurrentHashMap<String, StandInProductOptions>>()

private val StandInServer.productOptions: ConcurrentHashMap<String, StandInProductOptions>
    get() = synchronized(optionsByServer) { optionsByServer.getOrPut(this) { ConcurrentHashMap() } }

/** Gives a catalogue product its sizes (the configurable option [sizeOptionId]) and extras, as the back office does. */
fun StandInServer.addProductOptions(
    sku: String, sizes: List<StandInSize>, extras: List<StandInExtra> = emptyList(), sizeOptionId: String = "93", sizeLabel: String = "Size",
) {
    productOptions[sku] = StandInProductOptions(sizeOptionId, sizeLabel, sizes, extras)
}

private fun money(value: BigDecimal) = value.setScale(2).toPlainString()

/** The product's options as its `extension_attributes` carry them (none: no entries). */
internal fun StandInServer.productOptionsJson(sku: String): Map<String, Any?> {
    val options = productOptions[sku] ?: return emptyMap()
    return mapOf(
        "configurable_product_options" to listOf(
            mapOf(
                "attribute_id" to options.sizeOptionId, "label" to options.sizeLabel, "position" to 0,
                "values" to options.sizes.map { mapOf("value_index" to it.valueIndex, "label" to it.label, "is_default" to it.isDefault) },
            )
        ).filter { options.sizes.isNotEmpty() },
        "configurable_product_children" to options.sizes.map { size ->
            mapOf(
                "sku" to "$sku-${size.valueIndex}", "name" to size.label, "price" to money(size.price),
                "extension_attributes" to mapOf(
                    "configurable_product_option_values" to listOf(mapOf("option_id" to options.sizeOptionId, "option_value" to size.valueIndex.toString())),
                    "restricted_shops" to null,
                ),
            )
        },
        "custom_options" to options.extras.mapIndexed { position, extra ->
            mapOf(
                "option_id" to extra.optionId, "title" to extra.title, "type" to if (extra.multiple) "multiple" else "drop_down",
                "sort_order" to position,
                "values" to extra.values.mapIndexed { order, value ->
                    mapOf("option_type_id" to value.id, "title" to value.title, "sort_order" to order, "price" to money(value.price), "price_type" to "fixed")
                },
            )
        },
    )
}

/** The options a cart item is added with (`product_option.extension_attributes`): option id to value. */
internal fun cartItemOptions(cartItem: Map<*, *>): List<Pair<String, String>> {
    val attributes = (cartItem["product_option"] as? Map<*, *>)?.get("extension_attributes") as? Map<*, *> ?: return emptyList()
    return listOf("configurable_item_options", "custom_options").flatMap { key ->
        (attributes[key] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map { it["option_id"].toString() to it["option_value"].toString() }
    }
}

/**
 * The unit price of [sku] with the options chosen: the chosen size's price (else [basePrice]) plus the price of
 * each chosen extra value ("1,3" chooses two). Null when a choice names no size or extra value of the product.
 */
internal fun StandInServer.optionsPrice(sku: String, basePrice: BigDecimal, chosen: List<Pair<String, String>>): BigDecimal? {
    if (chosen.isEmpty()) return basePrice
    val options = productOptions[sku] ?: return null
    val (sizes, extras) = chosen.partition { it.first == options.sizeOptionId }
    if (sizes.size > 1) return null
    var price = sizes.firstOrNull()?.let { (_, value) -> options.sizes.firstOrNull { it.valueIndex.toString() == value }?.price ?: return null } ?: basePrice
    for ((optionId, value) in extras) {
        val extra = options.extras.firstOrNull { it.optionId == optionId } ?: return null
        val ids = value.split(',')
        if (ids.size > 1 && !extra.multiple) return null
        for (id in ids) price += extra.values.firstOrNull { it.id.toString() == id }?.price ?: return null
    }
    return price
}
