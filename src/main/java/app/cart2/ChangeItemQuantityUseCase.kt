/*
 * Changes one cart line's quantity. It maps the line and the new quantity into a cart line item,
 * then has the repository replace that item, with all of this running on Dispatchers.IO.
 */
package app.cart2

import javax.inject.Inject
import app.basket.model.BasketLineItem
import app.cart4.CartRepository
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeItemQuantityUseCase @Inject constructor(
    private val cartStateRepo: CartRepository
) {

    suspend fun execute(basketLineItem: BasketLineItem, newQuantity: Int): CartState =
        withContext(Dispatchers.IO) {
            // A newQuantity of 0 or -1 throws IllegalArgumentException before any repository call.
            // Removal is not done here.
            require(newQuantity > 0) { "newQuantity must be greater than 0! Use DeleteItemUseCase to remove items." }
            requireNotNull(basketLineItem.itemId) { "To change quantity, itemId must be provided!" }

            val itemWithNewQuantity = CartLineItemMapper.Payload(basketLineItem, newQuantity)
            val cartLineItem = CartLineItemMapper.map(itemWithNewQuantity)

            cartStateRepo.updateCartItem(basketLineItem.itemId, cartLineItem)
        }
}
