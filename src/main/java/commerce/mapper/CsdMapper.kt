/*
 * Derives the cart's Csd state from the extension attributes and resolves the label of the chosen
 * sub-location.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.GetCartResponseExtensionAttributes
import uk.co.renmerex.coremodule.commerce.model.Cart

class CsdMapper @Inject constructor() : Mapper<GetCartResponseExtensionAttributes, Cart.Csd> {
    override fun map(value: GetCartResponseExtensionAttributes) = with(value) {
        // Finds the location whose id equals the cart's locationId. Null flags become false, and
        // the label is null when locations is null or nothing matches.
        val selectedLocation = locations?.find { it?.locationId == locationId }
        Cart.Csd(
            canCsd = canCsd == true,
            isCsd = isCsd == true,
            subLocationId = locationId,
            subLocationLabel = selectedLocation?.label
        )
    }
}
