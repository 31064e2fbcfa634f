package app.cart2

import app.cart4.CartRepository
import io.reactivex.rxjava3.core.Completable

class CheckoutResetUseCase(
    private val cartStateRepo: CartRepository
) {
    /**
     * Resetting checkout is done by submitting the cart.
     */
    fun reset(): Completable = cartStateRepo.submitCart()
}
