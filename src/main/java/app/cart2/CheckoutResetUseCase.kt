/*
 * Exposes CartRepository.submitCart as reset; PlaceOrderUseCase2 awaits it after an order is
 * placed.
 */
package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository
import io.reactivex.rxjava3.core.Completable

class CheckoutResetUseCase @Inject constructor(
    private val cartStateRepo: CartRepository
) {
    fun reset(): Completable = cartStateRepo.submitCart()
}
