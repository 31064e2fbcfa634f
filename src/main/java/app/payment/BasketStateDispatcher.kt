/*
 * Picks one basket action from the state and dispatches it to the store. A free order is checked
 * before a redemption, and each carries the given order store. Otherwise the basket is cleared
 * only when a selected card exists and is not expired.
 */
package app.payment

import javax.inject.Inject
import app.basket.BasketAction
import app.basket.BasketAction.ClearBasket
import app.basket.BasketAction.PlaceFreeWithVoucherOrder
import app.basket.BasketAction.PlaceRedemptionOrder
import app.basket.BasketState
import app.basket.isRedeeming
import com.freeletics.coredux.Store as ReduxStore
import uk.co.renmerex.coremodule.model.OrderStore

internal class BasketStateDispatcher @Inject constructor(
        private val store: ReduxStore<BasketState, BasketAction>
) {

    fun dispatchBasketState(
            basketState: BasketState,
            orderStore: OrderStore
    ) {

        val action = when {
            basketState.isFreeOrder() -> {
                PlaceFreeWithVoucherOrder(orderStore)
            }
            basketState.isRedeeming() -> {
                PlaceRedemptionOrder(orderStore)
            }
            else -> {
                // A missing card gives a null isExpired, so it throws just as an expired card
                // does, and nothing is dispatched.
                when (basketState.selectedCard?.isExpired) {
                    false -> {
                        check(basketState.orderStore != null)
                        ClearBasket
                    }
                    else -> throw IllegalStateException("Check failed.")
                }
            }
        }

        store.dispatch(action)
    }
}
