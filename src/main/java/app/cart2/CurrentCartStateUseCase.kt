/*
 * Returns the repository's cached cart state synchronously, with no Rx or coroutine wrapping.
 */
package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class CurrentCartStateUseCase @Inject constructor(
    private val cartStateRepo: CartRepository
) {
    fun getCartState(): CartState = cartStateRepo.getCachedCart()
}
