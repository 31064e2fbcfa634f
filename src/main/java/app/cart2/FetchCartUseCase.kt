/*
 * Reads the cart state when the Maybe is subscribed, not when execute is called; any state other
 * than CartCreated, or a null cart, completes it empty without error.
 */
package app.cart2

import app.cart4.CartRepository
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.renmerex.coremodule.commerce.model.Cart

/** The cart already made, if any (GetOrCreateCartUseCase makes one when there is none). */
class FetchCartUseCase @Inject constructor(private val cartStateRepo: CartRepository) {

    fun execute(): Maybe<Cart> = Maybe.fromCallable { (cartStateRepo.getCurrentCartState() as? CartState.CartCreated)?.cart }
}
