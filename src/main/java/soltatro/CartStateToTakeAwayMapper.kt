package soltatro

import javax.inject.Inject
import app.basket.BasketState.FulfilmentMethod
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState.CartCreated

class CartStateToTakeAwayMapper @Inject constructor() : Mapper<CartCreated, FulfilmentMethod> {
    override fun map(value: CartCreated): FulfilmentMethod {
        with(value.cart) {
            // Take-away is always offered, and it is selected only when neither eat-in nor
            // brarevel is.
            return FulfilmentMethod.TakeAway(isSelected = !eatIn.isEatIn && !brarevel.isBrarevel)
        }
    }
}
