/*
 * Reports whether a cart exists on the server for a store group, but only when a current store is
 * selected; with none it emits false without calling the server.
 */
package app.cart3

import javax.inject.Inject
import app.auth.StoreRepository
import app.cart4.CartRepository
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import io.reactivex.rxjava3.functions.Predicate

class CartExistsCheck @Inject constructor(
    private val cartStateRepo: CartRepository,
    private val storeRepository: StoreRepository,
) {

    fun execute(currentStoreGroup: String): Single<Boolean> {
        return storeRepository
            .getCurrentStore()
            .isEmpty()
            .filter(NegatePredicate)
            .flatMap {
                // Blocking server fetch, run on each subscription; any state other than
                // CartStateNone counts as an existing cart.
                Maybe.fromCallable {
                    cartStateRepo.getCartFromServer(currentStoreGroup) != CartState.CartStateNone
                }
            }
            .defaultIfEmpty(false)
    }

    private object NegatePredicate : Predicate<Boolean> {
        override fun test(t: Boolean): Boolean {
            return !t
        }
    }
}
