package app.basket.model

import uk.co.renmerex.coremodule.commerce.model.Cart

/**
 * Basket item holding a points redemption reward.
 */
data class RedemptionBasketItem(val pointsRedemption: Cart.PointsRedemption) : LineItemBase()
