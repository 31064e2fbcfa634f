/*
 * Clears the cart for the currently selected fulfilment method. Unlike the other side effects
 * shown, it overrides handleAction, which adds a state accessor. It reads basket state once to
 * choose the fulfilment method and again after deletion to choose the follow-up. With hasCsd it
 * sends DismissSomething; otherwise it sends CartStateNone. The clear is tracked only after the
 * delete and that send both succeed.
 */
package app.basket.sideeffect

import javax.inject.Inject
import analytics3.AnalyticsEvent
import app.basket.BasketAction
import app.basket.BasketError
import app.basket.BasketState
import app.basket.hasCsd
import app.basket.selectedFulfilmentMethod
import app.cart2.DeleteCart
import kotlinx.coroutines.CoroutineDispatcher
import analytics.CompositeAnalyticsTracker
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState
import kotlinx.coroutines.channels.SendChannel

class DeleteBasketSideEffect @Inject constructor(
    private val deleteCart: DeleteCart,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    coroutineDispatcher: CoroutineDispatcher
) : BasketSideEffect(coroutineDispatcher) {


    override suspend fun handleAction(
        action: BasketAction,
        stateAccessor: () -> BasketState,
        output: SendChannel<BasketAction>
    ) {
        if (action is BasketAction.ClearCart) {
            output.send(BasketAction.LoadingAction(isLoading = true))
            try {
                deleteCart.execute(stateAccessor().selectedFulfilmentMethod())
                // The accessor is called again rather than reusing the first read, so this check
                // sees the state returned after deletion.
                if (stateAccessor().hasCsd()) {
                    output.send(BasketAction.DismissSomething)
                } else {
                    output.send(BasketAction.CartStateChanged(CartState.CartStateNone))
                }
                compositeAnalyticsTracker.track(AnalyticsEvent.ClearCart)
            } catch (exception: Exception) {
                // An Exception from the delete, either follow-up send or tracking all end up here
                // as ErrorDeletingBasket.
                output.send(BasketAction.BasketErrorAction(BasketError.ErrorDeletingBasket(exception)))
            }
            output.send(BasketAction.LoadingAction(isLoading = false))
        }
    }
}
