package app.cart2

import app.basket.model.CartItemPayload
import app.cart4.CartRepository
import tl.b_2

class UpdateCartItemUseCase(
    private val cartStateRepo: CartRepository
) {
    /**
     * The update runs only once the returned b_2 is subscribed.
     */
    fun execute(itemId: Int, payload: CartItemPayload): b_2 = b_2.s {
        cartStateRepo.updateCartItem(itemId, payload)
    }
}
