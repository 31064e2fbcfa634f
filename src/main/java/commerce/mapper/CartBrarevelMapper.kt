/*
 * Turns the cart response's extension attributes into the domain Brarevel value, copying the
 * vehicle registration and colour unchanged. Both flags are read with == true, so a null flag
 * becomes false instead of failing.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse
import uk.co.renmerex.coremodule.commerce.model.Cart

class CartBrarevelMapper @Inject constructor() : Mapper<GetCartResponse.GetCartResponseExtensionAttributes, Cart.Brarevel> {
    override fun map(
        value: GetCartResponse.GetCartResponseExtensionAttributes
    ): Cart.Brarevel {
        return Cart.Brarevel(
            canBrarevel = value.canClickAndServe == true,
            isBrarevel = value.isClickAndServe == true,
            vehicleRegistration = value.vehicleRegistration,
            vehicleColour = value.vehicleColour
        )
    }
}
