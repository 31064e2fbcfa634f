package commerce.mapper

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse
import uk.co.renmerex.coremodule.commerce.model.Cart

class CartBrarevelMapper : Mapper<GetCartResponse.GetCartResponseExtensionAttributes, Cart.Brarevel> {
    override fun map(
        value: GetCartResponse.GetCartResponseExtensionAttributes
    ): Cart.Brarevel {
        return Cart.Brarevel(
            canClickAndServe = value.canClickAndServe == true,
            isClickAndServe = value.isClickAndServe == true,
            vehicleRegistration = value.vehicleRegistration,
            vehicleColour = value.vehicleColour
        )
    }
}
