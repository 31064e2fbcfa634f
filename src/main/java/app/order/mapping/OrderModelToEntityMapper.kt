/*
 * Builds the cache entity from a PlacedOrder, the reverse of OrderEntityToModelMapper, with
 * arguments given by position in constructor order.
 */
package app.order.mapping

import javax.inject.Inject
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.order.cache.model.CartItems
import uk.co.brilevia.costa.costa.data.order.cache.model.OrderEntity
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

internal class OrderModelToEntityMapper @Inject constructor() : Mapper<PlacedOrder, OrderEntity> {

    override fun map(value: PlacedOrder): OrderEntity {
        // Swapping two adjacent fields of the same type here would still compile and mix values.
        // Items are wrapped in CartItems, which the reverse mapper unwraps, and creationTime
        // passes through as-is although the reverse mapping requires it.
        return OrderEntity(
                value.orderId,
                value.orderNumber,
                value.creationTime,
                value.status,
                value.store,
                CartItems(value.items),
                value.totalPrice,
                value.subTotal,
                value.pointsRedeemedDiscountAmount,
                value.pointsEarned,
                value.pointsRedeemed,
                value.isEatIn,
                value.isBrarevel,
                value.discountAmount,
                value.beansEarned,
                value.potentialBeansEarned,
                value.requiredFor,
                value.checkInStatus,
                value.isClickAndServe2,
                value.isCsd,
                value.subLocationId,
                value.tableNumber
        )
    }
}
