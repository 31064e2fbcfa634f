/*
 * Resolves the current cart as a Single by watching cart state updates and pushing the state
 * forward until a created cart appears. Each distinct state runs its matching Completable first:
 * None runs createCart.clearCart(), Loading runs fetchCartUseCase.empty(), and Created runs
 * nothing. Only after that Completable finishes is the state passed on, and every state that is
 * not CartCreated is then dropped by the filter.
 */
package app.cart2

import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import uk.co.renmerex.coremodule.commerce.model.Cart
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class GetCartUseCase @Inject constructor(
    private val cartStateUpdates: ObserveCartUseCase,
    private val fetchCartUseCase: EmptyCartUseCase,
    private val createCart: ClearCartUseCase
) {

    /**
     * Succeeds with the cart from the first CartCreated state. If the stream ends before one
     * appears, firstOrError fails with NoSuchElementException.
     */
    fun execute(): Single<Cart> =
        cartStateUpdates
            .observeCart()
            .distinctUntilChanged()
            .flatMap { cartState ->
                when (cartState) {
                    is CartState.CartCreated -> Completable.complete()
                    is CartState.CartStateNone -> createCart.clearCart()
                    is CartState.CartStateLoading -> fetchCartUseCase.empty()
                }.andThen(Observable.just(cartState))
            }
            .filter(CartCreatedFilter)
            .map(CartCreatedMapper)
            .firstOrError()

    private object CartCreatedFilter : Predicate<CartState> {

        override fun test(t: CartState): Boolean {
            return t is CartState.CartCreated
        }
    }

    private object CartCreatedMapper : Function<CartState, Cart> {

        override fun apply(t: CartState): Cart {
            return (t as CartState.CartCreated).cart
        }
    }
}
