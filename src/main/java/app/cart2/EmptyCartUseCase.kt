package app.cart2

import app.cart4.CartRepository

class EmptyCartUseCase(private val cartStateRepo: CartRepository) {

    /**
     * Clears the cart in the repository.
     */
    fun empty() = cartStateRepo.clearCart()
}
