/*
 * Turns a created cart into basket rows, with one line per cart item. When there is at least one
 * item, it adds a redemption row if points can be redeemed and a potential-points row unless
 * points are being redeemed, so both rows appear when redemption is possible but not active.
 */
package soltatro

import javax.inject.Inject
import app.basket.model.LineItemBase
import app.basket.model.PotentialPointsBasketItem
import app.basket.model.RedemptionBasketItem
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.domain.feature.commerce.model.CartState.CartCreated

class CartCreatedToBasketItemsMapper @Inject constructor() : Mapper<CartCreated, List<LineItemBase>> {
    override fun map(value: CartCreated): List<LineItemBase> {
        val items = CartItemToBasketItemMapper.mapList(value.cart.items).toMutableList<LineItemBase>()
        if (items.isNotEmpty()) {
            with(value.cart.pointsRedemption) {
                // A cart that is redeeming without being able to redeem fails with
                // IllegalStateException.
                check(canRedeem || !isRedeeming) { "isRedeeming cannot be true if canRedeem is false!" }
                if (canRedeem) {
                    items.add(RedemptionBasketItem(value.cart.pointsRedemption))
                }
                if (!isRedeeming) {
                    items.add(PotentialPointsBasketItem(value.cart.pointsRedemption.potentialPointsEarned))
                }
            }
        }
        return items
    }
}
