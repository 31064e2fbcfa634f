package app.cart2

import javax.inject.Inject
import app.basket.model.BasketLineItem
import app.cart4.CartRepository
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteItemUseCase @Inject constructor(
    private val cartStateRepo: CartRepository
) {
    /**
     * The removal runs inside withContext with a Dispatchers context rather than on the caller's context.
     */
    suspend fun execute(basketLineItem: BasketLineItem): CartState = withContext(Dispatchers.IO) {
        // A line item without an id cannot be removed, so this fails fast instead of calling the
        // repository.
        val itemId = basketLineItem.itemId ?: throw IllegalArgumentException("To delete an item, itemId must be provided!")
        cartStateRepo.removeCartItem(itemId)
    }
}
