/*
 * Reads the cached cart lazily: the repository call runs only on subscription, and any exception
 * it throws reaches subscribers as an error.
 */
package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class CartStateFetcher @Inject constructor(private val cartStateRepo: CartRepository) {

    fun loadCartState(): Single<CartState> {
       return Single.fromCallable { cartStateRepo.getCartFromCache() }
    }

}
