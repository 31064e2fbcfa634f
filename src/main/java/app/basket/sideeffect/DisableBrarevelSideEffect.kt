/*
 * On dialog dismissal, reads the current cart state through the use case and sends it back as a
 * cart state change, reporting any failure as a brarevel error. Loading is switched on around the
 * read and switched off afterwards on both paths.
 */
package app.basket.sideeffect

import javax.inject.Inject
import app.basket.BasketAction
import app.basket.BasketError
import app.basket.BasketState
import app.cart2.CurrentCartStateUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.withContext

class DisableBrarevelSideEffect @Inject constructor(
    private val disableBrarevelOnCartUseCase: CurrentCartStateUseCase,
    coroutineDispatcher: CoroutineDispatcher
) : MenuAdapter(coroutineDispatcher) {

    override suspend fun handleAction(
        action: BasketAction,
        stateAccessor: () -> BasketState,
        output: SendChannel<BasketAction>
    ) {
        when (action) {
            is BasketAction.DismissDialog -> {
                output.send(BasketAction.LoadingAction(true))

                try {
                    val cartState = disableBrarevelOnCartUseCase.getCartState()
                    // Only the success send is moved to the main dispatcher; the loading and error
                    // sends run on whatever context the handler was called on.
                    withContext(Dispatchers.Main) {
                        output.send(BasketAction.CartStateChanged(cartState))
                    }
                } catch (e: Exception) {
                    // Any failure reading the cart state is reported as a brarevel error, and
                    // loading is still switched off after it.
                    output.send(BasketAction.BasketErrorAction(BasketError.ErrorChangingBrarevel(e)))
                }

                output.send(BasketAction.LoadingAction(false))
            }
            else -> Unit
        }
    }
}
