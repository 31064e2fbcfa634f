/*
 * Three read-only values; BigDecimal keeps prices exact when a summary adds totalPrice across
 * lines.
 */
package app.cart

import java.math.BigDecimal

/**
 * One line of a cart as the analytics summaries read it: the product's name, the line's total
 * price and its quantity. Also imported as cart.CartLineItem and cartitem.CartLineItem; the cart's
 * items (Cart.Item) are its implementation.
 */
interface CartLineItem {
    val name: String
    val totalPrice: BigDecimal
    val quantity: Int
}
