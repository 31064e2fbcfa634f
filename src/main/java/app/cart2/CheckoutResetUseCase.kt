package app.cart2

import app.cart4.CartRepository
import tl.b_2

class CheckoutResetUseCase(
    private val cartStateRepo: CartRepository
) {
    /**
     * Resetting checkout is done by submitting the cart.
     */
    fun reset(): b_2 = cartStateRepo.submitCart()
}
