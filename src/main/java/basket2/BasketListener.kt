/*
 * Callbacks through which BasketAdapter rows report edit taps, debounced quantities, selection and
 * redemption toggles.
 */
package basket2

import app.basket.model.BasketLineItem
import app.basket.model.LineItemBase

interface BasketListener {
    fun onEditClicked(basketItem: BasketLineItem)
    fun onQuantityChanged(basketItem: BasketLineItem, quantity: Int)
    fun onItemSelected(basketItem: LineItemBase?)
    fun onRedeemToggled(isRedeemed: Boolean)
}
