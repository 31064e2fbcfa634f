/*
 * Fetches the cart from the server synchronously on the caller's thread; the default null store
 * group is passed straight to the repository.
 */
package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class CartStateSource @Inject constructor(private val cartStateRepo : CartRepository) {

    fun loadCartForStoreGroup(storeGroup: String? = null): CartState =
        cartStateRepo.getCartFromServer(storeGroup)

}
