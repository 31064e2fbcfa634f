package app.basket

import coroutine.CoroutineScope
import reducer.Reducer
import redux.Effect
import redux.ReduxStore
import redux.createReduxStore

class BasketStoreFactory {

    fun <S : Any, A : Any> createStore(
        coroutineScope: CoroutineScope,
        name: String,
        initialState: S,
        sideEffects: Set<Effect<S, A>>,
        reducer: Reducer<S, A, S>,
    ): ReduxStore<S, A> {
        // The side effects are passed on as a list, so their order comes from the iteration order
        // of the given set.
        return coroutineScope.createReduxStore(
            name = name,
            initialState = initialState,
            sideEffects = sideEffects.toList(),
            reducer = reducer,
        )
    }
}
