/*
 * Converts a cached order entity into the PlacedOrder model by passing each field by position and
 * unwrapping the cart wrapper into its item list. It mirrors OrderModelToEntityMapper, so a new
 * field needs matching changes in both mappers, in constructor order.
 */
package app.order.mapping

import javax.inject.Inject
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.order.cache.model.OrderEntity
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

internal class OrderEntityToModelMapper @Inject constructor() : Mapper<OrderEntity, PlacedOrder> {

    override fun map(value: OrderEntity): PlacedOrder {
        return PlacedOrder(
                value.orderId,
                value.orderNumber,
                requireNotNull(value.creationTime),
                value.status,
                value.store,
                value.cartItems.items,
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
