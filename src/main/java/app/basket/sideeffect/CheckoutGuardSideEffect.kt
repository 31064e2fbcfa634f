/*
 * On ViewBasket, either asks for a basket refresh or shows the store confirmation, depending on
 * whether the state is OTT or has a CSD.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import app.basket.BasketState
import app.basket.hasCsd
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel

internal class CheckoutGuardSideEffect @Inject constructor(
    coroutineDispatcher: CoroutineDispatcher
) : BasketSideEffect(coroutineDispatcher) {
    override suspend fun executeSideEffect(
        action: BasketAction,
        stateAccessor: () -> BasketState,
        output: SendChannel<BasketAction>
    ) {
        if (action != BasketAction.ViewBasket) {
            return
        }

        // The state is read twice, and the second read happens only when isOtt is false.
        val isOrderStoreAvailable = stateAccessor().isOtt || stateAccessor().hasCsd()
        if (isOrderStoreAvailable) {
            output.send(BasketAction.RefreshBasket)
            return
        }
        // This is reached only when neither condition holds.
        output.send(BasketAction.ShowConfirmStore(true))
    }
}
