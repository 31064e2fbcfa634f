/*
 * Wraps the potential beans earned, taken from the cart's extension attributes, in
 * BeansLoyaltyAttributes. That is the only value carried across from the attributes.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.GetCartResponseExtensionAttributes
import uk.co.renmerex.coremodule.commerce.model.Cart.BeansLoyaltyAttributes

class LoyaltyAttributesMapper @Inject constructor() : Mapper<GetCartResponseExtensionAttributes, BeansLoyaltyAttributes> {
    override fun map(value: GetCartResponseExtensionAttributes) = with(value) {
        BeansLoyaltyAttributes(potentialBeansEarned)
    }
}
