package app.basket

import r7.g_2
import r7.i_2
import wp.CoroutineScope

/**
 * Builds the basket store from injected side effects and the shared BasketReducer instance.
 */
class BasketStateMachine(
    private val reduxStoreFactory: BasketStoreFactory,
    private val sideEffects: Set<g_2<BasketState, BasketAction>>,
    private val initialBasketStateFactory: BasketStateProvider
) {

    /**
     * Each call creates a new store whose initial state comes fresh from the provider.
     */
    fun create(
        coroutineScope: CoroutineScope
    ): i_2<BasketState, BasketAction> = reduxStoreFactory.createStore(
        coroutineScope = coroutineScope,
        name = "Basket State Machine",
        initialState = initialBasketStateFactory.basketState(),
        sideEffects = sideEffects,
        reducer = BasketReducer.instance
    )
}
