package app.basket

import app.basket.model.BasketLineItem

/**
 * The eat-in fulfilment method, if any.
 */
fun BasketState.eatIn(): BasketState.FulfilmentMethod.EatIn? = fulfilmentMethods.filterIsInstance<BasketState.FulfilmentMethod.EatIn>()
    .firstOrNull()

/**
 * currently selected fulfilment method
 */
fun BasketState.selectedFulfilmentMethod(): BasketState.FulfilmentMethod? {
    return fulfilmentMethods.firstOrNull { it.isSelected }
}

/**
 * A null receiver or missing csd counts as false.
 */
fun BasketState?.hasCsd(): Boolean = this?.csd?.isCsd == true

/**
 * basket is not locked and the basket not loading data
 */
fun BasketState.isNotLockedAndNotLoading(): Boolean = !isLoading && lock == null

/**
 * whether points are being redeemed
 */
fun BasketState.isRedeeming(): Boolean {
    return pointsRedemption?.isRedeeming == true
}

/**
 * There are unavailable items or there are restricted items
 */
fun BasketState.isUnavailableOrRestricted(): Boolean {
    // Only BasketLineItem entries are checked; other line item kinds never make this true.
    val basketItems = this.basketItems.filterIsInstance<BasketLineItem>()
    return basketItems.any {
        !it.isAvailable
    } || basketItems.any {
        it.isRestricted
    }
}
