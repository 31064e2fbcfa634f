package app.basket.sideeffect

import app.basket.BasketAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel

class ResetSideEffect(
    coroutineDispatcher: CoroutineDispatcher
) : BasketSideEffect(coroutineDispatcher) {

    override suspend fun handleEffect(action: BasketAction, output: SendChannel<in BasketAction>) {
        // Clearing the basket is handled by re-initialising it; no other work is done here.
        if (action is BasketAction.ClearBasket) {
            output.send(BasketAction.InitialiseBasket)
        }
    }
}
