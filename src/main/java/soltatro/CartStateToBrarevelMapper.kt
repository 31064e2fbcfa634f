/*
 * Builds the brarevel fulfilment option from a created cart by copying the vehicle registration,
 * the vehicle colour and whether brarevel is already chosen. It returns null when brarevel cannot
 * be offered, and setOfNotNull in the basket mapper then leaves the option out.
 */
package soltatro

import javax.inject.Inject
import app.basket.BasketState.FulfilmentMethod
import app.brarevel.BrarevelFlags
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState.CartCreated

class CartStateToBrarevelMapper @Inject constructor(
    private val isBrarevelEnabledUseCase: BrarevelFlags
) : Mapper<CartCreated, FulfilmentMethod?> {
    override fun map(value: CartCreated): FulfilmentMethod? {
        // The feature flag and the cart's capability must both be true before brarevel is offered
        // at all.
        return if (isBrarevelEnabledUseCase.isBrarevelEnabled() && value.cart.brarevel.canBrarevel) {
            FulfilmentMethod.Brarevel(
                vehicleRegistration = value.cart.brarevel.vehicleRegistration,
                vehicleColour = value.cart.brarevel.vehicleColour,
                isSelected = value.cart.brarevel.isBrarevel
            )
        } else {
            null
        }
    }
}
