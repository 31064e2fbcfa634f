package app.cart2

import app.cart4.CartRepository
import tl.b_2

class ClearCartUseCase(
    private val cartStateRepo: CartRepository
) {
    /**
     * Returns the repository's completion unchanged.
     */
    fun clearCart(): b_2 {
        return cartStateRepo.emptyCart()
    }
}
