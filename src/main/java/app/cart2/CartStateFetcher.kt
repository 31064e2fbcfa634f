package app.cart2

import app.cart4.CartRepository
import tl.v_2
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class CartStateFetcher(private val cartStateRepo: CartRepository) {

    fun loadCartState(): v_2<CartState> {
       // Reads only the cached cart; nothing is fetched from the server.
       return v_2.u { cartStateRepo.getCartFromCache() }
    }

}
