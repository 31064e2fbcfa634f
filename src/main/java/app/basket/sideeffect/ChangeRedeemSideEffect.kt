/*
 * Toggles points redemption on the cart. It fetches a new cart state for the requested redeeming
 * flag, tracks an analytics event and sends the resulting state, all between loading-on and
 * loading-off actions. Any caught Exception becomes an ErrorChangingRedeem action, and no cart
 * state is sent in that case.
 */
package app.basket.sideeffect

import javax.inject.Inject
import analytics3.AnalyticsEvent
import app.basket.BasketAction
import app.basket.BasketError
import app.cart2.RedeemableCartStateUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import analytics.CompositeAnalyticsTracker
import kotlinx.coroutines.channels.SendChannel

class ChangeRedeemSideEffect @Inject constructor(
    private val toggleRedeemOnCart: RedeemableCartStateUseCase,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    coroutineDispatcher: CoroutineDispatcher
) : BasketSideEffect(coroutineDispatcher) {

    override suspend fun handleEffect(action: BasketAction, output: SendChannel<BasketAction>) {
        if (action is BasketAction.ChangeRedeem) {
            output.send(BasketAction.LoadingAction(true))
            try {
                val newCartState = toggleRedeemOnCart.getCartState(action.isRedeeming)
                // Tracking runs only after getCartState returns, so a failed toggle records no
                // event. A throw from track skips the CartStateChanged send and goes to the error
                // branch.
                compositeAnalyticsTracker.track(AnalyticsEvent.PointsRedemption(action.isRedeeming))
                // The new cart state is published from the main thread
                withContext(Dispatchers.Main) {
                    output.send(BasketAction.CartStateChanged(newCartState))
                }
            } catch (e: Exception) {
                output.send(BasketAction.BasketErrorAction(BasketError.ErrorChangingRedeem(e)))
            }
            // Reached after success or after a caught Exception, so loading is cleared either way.
            output.send(BasketAction.LoadingAction(false))
        }
    }
}
