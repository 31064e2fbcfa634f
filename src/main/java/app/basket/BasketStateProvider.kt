/*
 * Builds a BasketState on demand by mapping the repository's current cart state through the
 * injected mapper, with nothing cached between calls.
 */
package app.basket

import javax.inject.Inject
import app.cart4.CartRepository
import soltatro.CartStateToBasketMapper

class BasketStateProvider @Inject constructor(
    private val cartStateRepo: CartRepository,
    private val cartStateToBasketStateMapper: CartStateToBasketMapper,
) {

    fun basketState(): BasketState {
        return cartStateToBasketStateMapper.map(cartStateRepo.getCurrentCartState())
    }
}
