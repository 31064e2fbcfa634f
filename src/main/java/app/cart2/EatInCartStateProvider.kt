/*
 * Sets the eat-in flag through CartRepository.setEatIn and returns the CartState that call gives
 * back.
 */
package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class EatInCartStateProvider @Inject constructor(
    private val cartStateRepo: CartRepository
) {

    fun fetchCartState(isEatIn: Boolean): CartState {
        return cartStateRepo.setEatIn(isEatIn)
    }
}
