package app.cart2

import app.basket.model.CartItemPayload
import app.cart4.CartRepository
import tl.v_2

class AddToExistingCartUseCase(

        private val cartStateRepo: CartRepository
) {

    /**
     * Assumes a cart already exists; the add-item use case handles creating one.
     */
    fun addItem(cartItemPayload: CartItemPayload): v_2<String> =
            cartStateRepo.addCartItem(cartItemPayload)
}
