package app.cart2

import app.cart4.CartRepository
import tl.p_2
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class ObserveCartUseCase(
    private val cartStateRepo: CartRepository
) {
    /**
     * Passes the repository stream through unchanged.
     */
    fun observeCart(): p_2<CartState> =
        cartStateRepo.observeCart()
}
