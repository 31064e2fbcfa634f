/*
 * Wraps a list of cart items in one kotlinx-serializable value, kept from shrinking by @Keep.
 */
package uk.co.brilevia.costa.costa.data.order.cache.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import uk.co.renmerex.coremodule.commerce.model.Cart

@Keep
@Serializable
data class CartItems(val items : List<Cart.Item>)
