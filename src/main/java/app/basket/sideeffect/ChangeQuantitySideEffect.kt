/*
 * Handles a quantity change for one basket line item by sending actions on the output channel. It
 * first sends loading-on, then a copy of the item with the new quantity. Next comes either the
 * cart state from the use case, or the untouched item plus an error. Loading-off is sent last,
 * whether the use case returns or throws an Exception.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import app.basket.BasketError
import app.cart2.ChangeItemQuantityUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel

class ChangeQuantitySideEffect @Inject constructor(
    private val changeItemQuantityUseCase: ChangeItemQuantityUseCase,
    coroutineDispatcher: CoroutineDispatcher,
) : BasketSideEffect(coroutineDispatcher) {

    /**
     * Any action other than ChangeQuantity produces no output.
     */
    override suspend fun handleEffect(action: BasketAction, output: SendChannel<BasketAction>) {
        if (action is BasketAction.ChangeQuantity) {
            output.send(BasketAction.LoadingAction(true))
            // Show the new quantity straight away; the original line item is restored if the change fails
            output.send(
                BasketAction.BasketLineItemChanged(
                    action.basketLineItem.copy(quantity = action.newQuantity)
                )
            )
            try {
                val cartState =
                    changeItemQuantityUseCase.execute(action.basketLineItem, action.newQuantity)
                output.send(BasketAction.CartStateChanged(cartState))
            } catch (e: Exception) {
                output.send(BasketAction.BasketLineItemChanged(action.basketLineItem))
                output.send(BasketAction.BasketErrorAction(BasketError.ErrorChangingQuantity(e)))

            }
            // Placed after the try/catch so loading clears both on success and after a caught
            // Exception.
            output.send(BasketAction.LoadingAction(false))
        }
    }
}
