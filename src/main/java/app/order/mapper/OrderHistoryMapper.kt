/*
 * Turns an order history response into the order history model, mapping each order with
 * PlacedOrderMapper in response order.
 */
package app.order.mapper

import javax.inject.Inject

import app.mapping.Mapper
import commerce.mapper.PlacedOrderMapper
import logging.Logger
import app.model.OrderHistory
import uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory.OrderHistoryResponse

class OrderHistoryMapper @Inject constructor (
    private val placedOrderMapper: PlacedOrderMapper
) : Mapper<OrderHistoryResponse, OrderHistory> {

    // orders that fail to map are logged and skipped
    override fun map(value: OrderHistoryResponse): OrderHistory =
        OrderHistory(
            orders = value.orders.mapNotNull {
                // Only IllegalArgumentException is caught; any other exception escapes and fails
                // the whole history. Example: three orders where the second throws give a history
                // of two.
                try {
                    placedOrderMapper.map(it)
                } catch (e: IllegalArgumentException) {
                    Logger.error(e, "Fail to map order: [${it.entityId}]")
                    null
                }
            }
        )
}
