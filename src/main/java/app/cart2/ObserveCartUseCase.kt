/*
 * Exposes the cart repository's stream of cart states unchanged, so subscribers get whatever
 * emissions and errors that Observable produces.
 */
package app.cart2

import javax.inject.Inject
import app.cart4.CartRepository
import io.reactivex.rxjava3.core.Observable
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class ObserveCartUseCase @Inject constructor(
    private val cartStateRepo: CartRepository
) {
    fun observeCart(): Observable<CartState> =
        cartStateRepo.observeCart()
}
