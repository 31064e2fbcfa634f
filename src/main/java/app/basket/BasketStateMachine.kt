/*
 * Assembles the basket's redux-style store from the injected factory, side effects and
 * initial-state provider, with BasketReducer applying actions to state.
 */
package app.basket

import com.freeletics.coredux.SideEffect
import com.freeletics.coredux.Store
import kotlinx.coroutines.CoroutineScope

class BasketStateMachine(
    private val reduxStoreFactory: BasketStoreFactory,
    private val sideEffects: Set<SideEffect<BasketState, BasketAction>>,
    private val initialBasketStateFactory: BasketStateProvider
) {

    fun create(
        coroutineScope: CoroutineScope
    ): Store<BasketState, BasketAction> = reduxStoreFactory.createStore(
        coroutineScope = coroutineScope,
        name = "Basket State Machine",
        initialState = initialBasketStateFactory.basketState(),
        sideEffects = sideEffects,
        reducer = BasketReducer
    )
}
