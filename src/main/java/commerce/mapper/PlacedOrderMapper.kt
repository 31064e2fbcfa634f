/*
 * Builds the domain PlacedOrder from an order-history response, mostly by copying fields and
 * passing nested parts to the injected mappers. The status and check-in status go to their enum
 * mappers, the shop to the store mapper, the products to the item mapper, and the creation time to
 * the date formatter. Nullable flags and the redeemed-points amount get defaults here, while the
 * other optional fields pass through as they are.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import java.math.BigDecimal
import uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory.OrderResponse
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class PlacedOrderMapper @Inject constructor(
    private val placedOrderStatusMapper: PlacedOrderStatusMapper,
    private val checkInStatusMapper: BookingStatusMapper,
    private val placedOrderStoreMapper: PlacedOrderStoreMapper,
    private val placedOrderItemMapper: PlacedOrderItemMapper,
    private val commerceDateFormatter: DateFormatter
) : Mapper<OrderResponse, PlacedOrder> {
    override fun map(value: OrderResponse): PlacedOrder {
        // Arguments are evaluated in the order written, so a null shop throws
        // IllegalArgumentException before any item is mapped. Null product entries are dropped,
        // and missing boolean flags become false.
        return PlacedOrder(
            orderId = value.entityId,
            orderNumber = value.incrementId,
            creationTime = commerceDateFormatter.parse(value.createdAt),
            status = placedOrderStatusMapper.map(value.status),
            store = placedOrderStoreMapper.map(
                value.extensionAttributes.shop ?: throw IllegalArgumentException("shop must have a value")
            ),
            items = placedOrderItemMapper.mapList(value.products.filterNotNull()),
            totalPrice = value.totalDue,
            subTotal = value.subTotal,
            pointsRedeemedDiscountAmount = value.extensionAttributes.pointsRedeemedMonetaryValue ?: BigDecimal.ZERO,
            pointsEarned = value.extensionAttributes.pointsEarned,
            pointsRedeemed = value.extensionAttributes.pointsRedeemed,
            isEatIn = value.extensionAttributes.isEatIn == true,
            isBrarevel = value.extensionAttributes.isBrarevel == true,
            discountAmount = value.discountAmount,
            beansEarned = value.extensionAttributes.beansEarned,
            potentialBeansEarned = value.extensionAttributes.potentialBeansEarned,
            requiredFor = value.extensionAttributes.requiredFor,
            checkInStatus = checkInStatusMapper.map(value.extensionAttributes.checkInStatus),
            isClickAndServe2 = value.extensionAttributes.isClickAndServe2 ?: false,
            isCsd = value.extensionAttributes.isCsd ?: false,
            subLocationId = value.extensionAttributes.subLocationId,
            tableNumber = value.extensionAttributes.tableNumber
        )
    }
}
