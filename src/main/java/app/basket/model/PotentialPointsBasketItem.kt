package app.basket.model

/**
 * Basket item holding the potential points earned.
 */
data class PotentialPointsBasketItem(
    val potentialPointsEarned: Int
) : LineItemBase()
