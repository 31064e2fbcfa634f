/*
 * Translates a fulfilment method into at most one basket store action, dispatched directly to the
 * injected store. It keeps no state, so each call acts only on the method it is given.
 */
package app.di.fulfilment

import app.basket.BasketAction
import app.basket.BasketState
import app.basket.BasketState.FulfilmentMethod
import com.freeletics.coredux.Store

class UpdateFulfilmentMethodsStatesUseCase(private val store: Store<BasketState, BasketAction>) {
    /**
     * Only EatIn and Brarevel dispatch an action; TakeAway and null dispatch nothing.
     */
    fun dispatchFulfilmentMethod(fulfilmentMethod: FulfilmentMethod?) {
        when (fulfilmentMethod) {
            is FulfilmentMethod.EatIn -> store.dispatch(BasketAction.ChangeEatIn(false))
            is FulfilmentMethod.Brarevel -> store.dispatch(BasketAction.DismissDialog)
            else -> Unit
        }
    }
}
