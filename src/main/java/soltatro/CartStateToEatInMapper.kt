/*
 * Picks the eat-in option. A retailer-selected cart always gets EatIn(true, true). Otherwise
 * eat-in appears only when the cart allows it, built from the cart's current eat-in choice and
 * false. Null means the option is left out.
 */
package soltatro

import javax.inject.Inject
import app.basket.BasketState.FulfilmentMethod
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState.CartCreated

class CartStateToEatInMapper @Inject constructor() : Mapper<Pair<CartCreated, Boolean>, FulfilmentMethod?> {
    override fun map(value: Pair<CartCreated, Boolean>): FulfilmentMethod? {
        val (cartCreated, isRetailerSelected) = value
        return when {
            isRetailerSelected -> FulfilmentMethod.EatIn(true, true)
            cartCreated.cart.eatIn.canEatIn -> FulfilmentMethod.EatIn(
                cartCreated.cart.eatIn.isEatIn,
                false
            )
            else -> null
        }
    }
}
