/*
 * Reports whether a created cart holds any coupon whose status is not "used", ignoring case
 * through lowercase; every other cart state gives false.
 */
package app.basket.rewards

import javax.inject.Inject
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState

class CartUnusedCouponChecker @Inject constructor() {
   fun hasUnusedCoupons(cartState: CartState): Boolean {
       return when (cartState) {
           is CartState.CartCreated -> {
               cartState.cart.coupons.any {
                   it.couponStatus.lowercase() != "used"
               }
           }
           else -> false
       }
   }
}
