/*
 * Handles ChangeEatIn by fetching a cart state for the requested eat-in flag and forwarding it as
 * CartStateChanged. The fetch is wrapped in loading on and loading off actions. Any exception
 * becomes an ErrorChangingEatIn action instead.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import app.basket.BasketError
import app.cart2.EatInCartStateProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.withContext

internal class ChangeEatInSideEffect @Inject constructor(
    private val toggleEatInOnCart: EatInCartStateProvider,
    coroutineDispatcher: CoroutineDispatcher,
) : BasketSideEffect(coroutineDispatcher) {
    override suspend fun executeSideEffect(action: BasketAction, output: SendChannel<in BasketAction>) {
        if (action !is BasketAction.ChangeEatIn) {
            return
        }
        output.send(BasketAction.LoadingAction(true))
        try {
            val cartState = toggleEatInOnCart.fetchCartState(action.isEatIn)
            // Only this send switches to the main dispatcher; the loading and error sends run in
            // the caller's context.
            withContext(Dispatchers.Main) {
                output.send(BasketAction.CartStateChanged(cartState))
            }
        } catch (exception: Exception) {
            output.send(BasketAction.BasketErrorAction(BasketError.ErrorChangingEatIn(exception)))
        }
        // The catch block does not return, so loading is cleared after both success and failure.
        output.send(BasketAction.LoadingAction(false))
    }
}
