/*
 * Converts a cart API response into the core Cart model, filling list and money fields with empty
 * or zero defaults and handing the response's extension attributes to a separate mapper for each
 * cart feature.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import java.math.BigDecimal
import uk.co.brilevia.costa.costa.data.commerce.api.model.GetCartResponse
import uk.co.renmerex.coremodule.commerce.model.Cart

/**
 * All eight collaborators are injected, and CartItemMapper handles the whole item list through
 * mapList.
 */
class CartMapper @Inject constructor(
    private val cartItemMapper: CartItemMapper,
    private val cartPointsRedemptionMapper: PointsRedemptionMapper,
    private val cartEatInMapper: EatInMapper,
    private val cartBrarevelMapper: CartBrarevelMapper,
    private val cartCsdMapper: CsdMapper,
    private val cartBeansLoyaltyAttributesMapper: LoyaltyAttributesMapper,
    private val cartTimeSlotsMapper: TimeSlotMapper,
    private val cartCouponMapper: CouponListMapper
) : Mapper<GetCartResponse, Cart> {
    /**
     * Null items become an empty list, and a null totalPrice or subTotal becomes BigDecimal.ZERO.
     * discountAmount and itemsQuantity pass through unchanged, and each of the seven feature
     * mappers receives the same getCartResponseExtensionAttributes object.
     */
    override fun map(value: GetCartResponse): Cart {
        return with(value) {
            Cart(
                cartId = id,
                items = items?.let { cartItemMapper.mapList(it) } ?: emptyList(),
                totalItemCount = itemsQuantity,
                totalPrice = totalPrice ?: BigDecimal.ZERO,
                subTotal = subTotal ?: BigDecimal.ZERO,
                discountAmount = discountAmount,
                pointsRedemption = cartPointsRedemptionMapper.map(getCartResponseExtensionAttributes),
                eatIn = cartEatInMapper.map(getCartResponseExtensionAttributes),
                brarevel = cartBrarevelMapper.map(getCartResponseExtensionAttributes),
                csd = cartCsdMapper.map(getCartResponseExtensionAttributes),
                beansLoyaltyAttributes = cartBeansLoyaltyAttributesMapper.map(getCartResponseExtensionAttributes),
                timeSlots = cartTimeSlotsMapper.map(getCartResponseExtensionAttributes),
                coupons = cartCouponMapper.map(getCartResponseExtensionAttributes)
            )
        }
    }
}
