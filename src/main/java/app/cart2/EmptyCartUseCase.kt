/*
 * Delegates to CartRepository.clearCart, returning whatever that call returns.
 */
package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository

class EmptyCartUseCase @Inject constructor(private val cartStateRepo: CartRepository) {

    fun empty() = cartStateRepo.clearCart()
}
