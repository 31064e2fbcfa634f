package app.cart2

import app.basket.model.BasketLineItem
import app.cart4.CartRepository
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import kotlinx.coroutines.Dispatchers
import wp.i_2

class DeleteItemUseCase(
    private val cartStateRepo: CartRepository
) {
    /**
     * The removal runs inside i_2.g with a Dispatchers context rather than on the caller's context.
     */
    suspend fun execute(basketLineItem: BasketLineItem): CartState = i_2.g(Dispatchers.b()) {
        // A line item without an id cannot be removed, so this fails fast instead of calling the
        // repository.
        val itemId = basketLineItem.itemId ?: throw IllegalArgumentException("To delete an item, itemId must be provided!")
        cartStateRepo.removeCartItem(itemId)
    }
}
