/*
 * Turns the cart state carried by a CartStateChanged action into a basket state and publishes it
 * as BasketStateChanged. When the order store id differs between the current state and the mapped
 * one, it also derives a take-away timeslot from both states and sends ChangeTakeAwayTimeSlot
 * after the new basket state. The current state is read before anything is sent.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import app.basket.BasketState
import soltatro.CartStateToBasketMapper
import checkout.basket.SlotDateMatcher as ExtractSelectedPreorderTimeslotUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.SendChannel

internal class CartStateChangedSideEffect @Inject constructor(
    private val cartStateToBasketStateMapper: CartStateToBasketMapper,
    private val extractSelectedPreorderTimeslotUseCase: ExtractSelectedPreorderTimeslotUseCase,
    coroutineDispatcher: CoroutineDispatcher,
) : BasketSideEffect(coroutineDispatcher) {

    override suspend fun executeSideEffect(
        action: BasketAction,
        stateAccessor: () -> BasketState,
        output: SendChannel<BasketAction>,
    ) {
        if (action !is BasketAction.CartStateChanged) {
            return
        }
        val basketState = cartStateToBasketStateMapper.map(action.cartState)
        val oldState = stateAccessor()
        val oldOrderStore = oldState.orderStore
        // Null stores compare by id as well: both missing counts as unchanged, while one missing
        // and one present counts as a store change.
        val isStoreChanged = oldOrderStore?.storeId != basketState.orderStore?.storeId
        // This is sent on every CartStateChanged, before any timeslot action, so the timeslot
        // change always follows the new basket state.
        output.send(BasketAction.BasketStateChanged(basketState))
        if (isStoreChanged) {
            val cartSelectedTimeslot =
                extractSelectedPreorderTimeslotUseCase.extract(
                    oldState = oldState,
                    newState = basketState
                )
            output.send(
                BasketAction.ChangeTakeAwayTimeSlot(cartSelectedTimeslot)
            )
        }
    }
}
