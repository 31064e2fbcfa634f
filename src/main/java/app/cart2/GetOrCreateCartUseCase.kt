package app.cart2

import tl.v_2
import uk.co.renmerex.coremodule.commerce.model.Cart

class GetOrCreateCartUseCase(
    private val fetchCartUseCase: FetchCartUseCase,
    private val createCartIfNotAvailable: GetCartUseCase
) {
    /**
     * Falls back to the create flow when the fetch produces no cart.
     */
    fun getCart(): v_2<Cart> =
        fetchCartUseCase.execute().g(
            createCartIfNotAvailable.execute()
        )
}
