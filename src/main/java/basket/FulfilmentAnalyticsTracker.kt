package basket

import javax.inject.Inject
import analytics3.AnalyticsEvent
import app.basket.BasketState
import analytics.CompositeAnalyticsTracker

/**
 * Translates [BasketState.FulfilmentMethod] into analytics event names and forwards
 * them to the active [CompositeAnalyticsTracker].
 */
class FulfilmentAnalyticsTracker @Inject constructor(
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
) {
    fun trackFulfilmentSelected(fulfilmentMethod: BasketState.FulfilmentMethod) {
        compositeAnalyticsTracker.track(AnalyticsEvent.FulfilmentMethodChanged(fulfilmentMethod.fulfilmentMethodName()))
    }

    /**
     * Despite the name, this reports an order placement; a null method is reported as "take_away".
     */
    fun trackFulfilmentChanged(fulfilmentMethod: BasketState.FulfilmentMethod?, isGooglePay: Boolean) {
        compositeAnalyticsTracker.track(
            AnalyticsEvent.BasketPlaceOrder(
                fulfilmentMethod.fulfilmentMethodName(),
                isGooglePay
            )
        )
    }

    /**
     * EatIn splits on isOtt2; anything else that is not Brarevel, including null, falls through to
     * "take_away".
     */
    private fun BasketState.FulfilmentMethod?.fulfilmentMethodName(): String = when (this) {
        is BasketState.FulfilmentMethod.EatIn -> if (isOtt) "order_to_table" else "eat_in"
        is BasketState.FulfilmentMethod.Brarevel -> "click_serve"
        else -> "take_away"
    }
}
