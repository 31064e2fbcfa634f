/*
 * Helpers for option and cart lists: joining the selected labels of one option type, comparing
 * lists loosely, and building a semicolon-delimited item summary.
 */
package app.support

import app.cart.CartLineItem
import uk.co.renmerex.coremodule.commerce.model.ProductOption

fun List<ProductOption>.selectedLabels(type: ProductOption.Type) = filter {
    it.type == type &&
        it.selectedOptionLabel != "None" // Hide the "None" options
}.joinToString { it.selectedOptionLabel }

/**
 * Equal size plus containsAll ignores order and does not count repeats, so [a, a, b] and [a, b, b]
 * compare as equal.
 */
fun <T> List<T>.sameItems(other: List<T>) = this.size == other.size && this.containsAll(other)

/**
 * Each item becomes ";name;quantity;totalPrice", and items are joined with the default ", "
 * separator, for example ";Latte;2;5.00, ;Tea;1;2.10".
 */
fun List<CartLineItem>.summarizeItems(): String {
    return this.joinToString { cartLineItem ->
        val productName = cartLineItem.name
        val quantity = cartLineItem.quantity
        val totalPrice = cartLineItem.totalPrice
        val sb = StringBuilder()
        sb.append(";")
        sb.append(productName)
        sb.append(";")
        sb.append(quantity)
        sb.append(";")
        sb.append(totalPrice)
        sb.toString()
    }
}
