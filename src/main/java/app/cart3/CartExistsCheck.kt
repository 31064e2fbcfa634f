package app.cart3

import app.auth.StoreRepository
import app.cart4.CartRepository
import tl.l_2
import tl.v_2
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import xl.j_2

class CartExistsCheck(
    private val cartStateRepo: CartRepository,
    private val storeRepository: StoreRepository,
) {

    /**
     * With a current store, skips the server check and emits false; without one, asks the server.
     */
    fun execute(currentStoreGroup: String): v_2<Boolean> {
        return storeRepository
            .getCurrentStore()
            .s()
            .p(NegatePredicate)
            .n {
                l_2.q {
                    // Any state other than CartState.None counts as an existing cart.
                    cartStateRepo.getCartFromServer(currentStoreGroup) != CartState.None
                }
            }
            .d(false)
    }

    private object NegatePredicate : j_2<Boolean> {
        override fun test(t: Boolean): Boolean {
            return !t
        }
    }
}
