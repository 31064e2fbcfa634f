/*
 * Reports a basket screen view whenever a basket action carries a changed cart state, attaching
 * the cart's items only once a cart has been created; every other action passes through without
 * tracking.
 */
package cart.analytics

import analytics3.ScreenState
import app.basket.BasketAction
import app.basket.sideeffect.BasketSideEffect
import kotlinx.coroutines.CoroutineDispatcher
import app.basket.ActionOutput
import analytics.CompositeAnalyticsTracker
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class CartAnalyticsHandler(
	private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
	coroutineDispatcher: CoroutineDispatcher
) : BasketSideEffect(coroutineDispatcher) {

	override suspend fun handleEffect(
		action: BasketAction,
		output: ActionOutput<in BasketAction>
	) {
		if (action is BasketAction.CartStateChanged) {
			val state = action.cartState
			if (state is CartState.CartCreated) {
				compositeAnalyticsTracker.trackScreen(ScreenState.Basket(state.cart.items))
			} else {
				// Any cart state other than created reports the basket screen without items.
				compositeAnalyticsTracker.trackScreen(ScreenState.Basket())
			}

		}
	}
}
