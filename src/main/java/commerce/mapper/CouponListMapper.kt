/*
 * Builds the cart's coupon list from the extension attributes, with one Coupon per entry holding
 * its code and status, kept in order. Missing coupons yield an empty list rather than null.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse.GetCartResponseExtensionAttributes
import uk.co.renmerex.coremodule.commerce.model.Cart.Coupon

class CouponListMapper @Inject constructor() : Mapper<GetCartResponseExtensionAttributes, List<Coupon>> {
    override fun map(value: GetCartResponseExtensionAttributes) =
        value.coupons?.map { coupon ->
            Coupon(coupon.couponCode, coupon.couponStatus)
        } ?: emptyList()
}
