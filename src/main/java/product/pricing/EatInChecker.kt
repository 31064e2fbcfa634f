/*
 * Reports eat-in status from the current cart state. It is true only for a created cart whose
 * eat-in flag is true, and false for any other state or a missing cart or flag.
 */
package product.pricing

import app.cart4.CartRepository
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import javax.inject.Inject

class EatInChecker @Inject constructor(private val cartStateRepo: CartRepository) {
    fun isEatIn(): Boolean = when (val cartState = cartStateRepo.getCurrentCartState()) {
        is CartState.CartCreated -> {
            cartState.cart?.eatIn?.isEatIn ?: false
        }
        else -> false
    }
}
