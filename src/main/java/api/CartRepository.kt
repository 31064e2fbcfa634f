package api

import app.basket.model.PlaceOrderArgs
import app.model.OrderHistory
import java.io.File
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

/**
 * The commerce service's order calls, blocking (OrderRemoteRepository wraps each in a Single):
 * one order (getOrder is the order's check-in call, as app.basket3.CommerceRepository makes it),
 * its details, a page of the order history, placing or updating an order from its arguments, and
 * the order's PDF receipt as a file (GetReceiptUseCase).
 */
interface CartRepository {
    fun getOrder(orderId: String): PlacedOrder

    fun getOrderDetails(orderId: String): PlacedOrder

    fun getOrderHistory(pageSize: Int, pageIndex: Int, sortBy: String, sortOrder: String): OrderHistory

    fun syncOrder(placeOrderArgs: PlaceOrderArgs): PlacedOrder

    fun placeOrder(placeOrderArgs: PlaceOrderArgs): PlacedOrder

    fun refreshOrder(placeOrderArgs: PlaceOrderArgs): PlacedOrder

    fun updateOrder(placeOrderArgs: PlaceOrderArgs): PlacedOrder

    fun getReceiptFile(lastPlacedOrder: PlacedOrder): File
}
