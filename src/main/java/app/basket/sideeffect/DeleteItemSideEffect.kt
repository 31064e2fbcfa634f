/*
 * Reacts to a delete-item action by removing the line item through the use case, tracking a
 * removal analytics event and sending the returned cart state back into the basket action stream;
 * every other action is ignored.
 */
package app.basket.sideeffect

import javax.inject.Inject
import analytics.CompositeAnalyticsTracker
import app.basket.BasketAction
import app.basket.BasketError
import app.cart2.DeleteItemUseCase
import analytics3.AnalyticsEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel

class DeleteItemSideEffect @Inject constructor(
    private val deleteItemUseCase: DeleteItemUseCase,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    coroutineDispatcher: CoroutineDispatcher
) : MenuAdapter(coroutineDispatcher) {

    override suspend fun handleEffect(
        action: BasketAction,
        output: SendChannel<BasketAction>
    ) {
        when (action) {
            is BasketAction.DeleteItem -> {
                // Loading is switched on before the delete and switched off after both the success
                // and failure paths, so the flag is reset either way.
                output.send(BasketAction.LoadingAction(true))

                try {
                    val cartState = deleteItemUseCase.execute(action.basketLineItem)

                    compositeAnalyticsTracker.track(
                        AnalyticsEvent.RemovedFromCart(
                            product = action.basketLineItem.name
                        )
                    )

                    // This is sent only after tracking returns, so an exception from the tracker
                    // also ends in the catch and no cart state is sent.
                    output.send(BasketAction.CartStateChanged(cartState))
                } catch (e: Exception) {
                    output.send(BasketAction.BasketErrorAction(BasketError.ErrorChangingQuantity(e)))
                }

                output.send(BasketAction.LoadingAction(false))
            }
            else -> Unit
        }
    }
}
