/*
 * Copies the eat-in flags from the cart's extension attributes into EatIn unchanged. Unlike
 * CsdMapper, it applies no default to them.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.GetCartResponseExtensionAttributes
import uk.co.renmerex.coremodule.commerce.model.Cart.EatIn

class EatInMapper @Inject constructor() : Mapper<GetCartResponseExtensionAttributes, EatIn> {
    override fun map(value: GetCartResponseExtensionAttributes) = with(value) {
        EatIn(
            canEatIn = canEatIn,
            isEatIn = isEatIn
        )
    }
}
