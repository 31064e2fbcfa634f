/*
 * Wraps coredux's createStore in an injectable factory, so a caller supplies scope, name, initial
 * state, side effects and reducer to build a store.
 */
package app.basket

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import com.freeletics.coredux.Reducer
import com.freeletics.coredux.SideEffect
import com.freeletics.coredux.Store
import com.freeletics.coredux.createStore

class BasketStoreFactory @Inject constructor() {

    fun <S : Any, A : Any> createStore(
        coroutineScope: CoroutineScope,
        name: String,
        initialState: S,
        sideEffects: Set<SideEffect<S, A>>,
        reducer: Reducer<S, A>,
    ): Store<S, A> {
        // Side effects arrive as a Set, so duplicates are already gone, and they are passed on as
        // a list in the set's iteration order.
        return coroutineScope.createStore(
            name = name,
            initialState = initialState,
            sideEffects = sideEffects.toList(),
            reducer = reducer,
        )
    }
}
