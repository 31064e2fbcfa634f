/*
 * Turns a ClearBasket action into a single InitialiseBasket action and ignores every other action.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel

class ResetSideEffect @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher
) : BasketSideEffect(coroutineDispatcher) {

    override suspend fun handleEffect(action: BasketAction, output: SendChannel<BasketAction>) {
        if (action is BasketAction.ClearBasket) {
            // No loading actions are sent around this, unlike the other side effects here.
            output.send(BasketAction.InitialiseBasket)
        }
    }
}
