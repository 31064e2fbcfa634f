/*
 * Copies the cart response's points-redemption attributes into Cart.PointsRedemption; map always
 * returns a non-null value even though the Mapper type allows null.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse
import uk.co.renmerex.coremodule.commerce.model.Cart

/**
 * Takes a [GetCartResponse.GetCartResponseExtensionAttributes] and returns a [Cart.PointsRedemption]
 */
class PointsRedemptionMapper @Inject constructor() :
    Mapper<GetCartResponse.GetCartResponseExtensionAttributes, Cart.PointsRedemption?> {
    override fun map(
        value: GetCartResponse.GetCartResponseExtensionAttributes
    ): Cart.PointsRedemption =
        with(value) {
            // Arguments are passed by position, so this order must follow the constructor's
            // parameter order, or same-typed values would be silently swapped.
            Cart.PointsRedemption(
                this.redeem, this.canRedeem, this.pointsRedeemed,
                this.pointsRedeemedDiscountAmount,
                this.potentialPointsEarned, this.pointsBalance,
                this.remainingPointsBalance
            )
        }
}
