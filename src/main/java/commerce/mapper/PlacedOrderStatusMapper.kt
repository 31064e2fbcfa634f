/*
 * Maps the order status text from the response onto the PlacedOrder.OrderStatus enum.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import java.util.Locale
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class PlacedOrderStatusMapper @Inject constructor() : Mapper<String?, PlacedOrder.OrderStatus> {
    override fun map(value: String?): PlacedOrder.OrderStatus {
        // Lowercasing with a fixed locale makes the match case-insensitive, so "In_Delivery"
        // becomes "in_delivery" and maps to IN_DELIVERY. Null and unlisted strings fall to else
        // and give UNKNOWN.
        return when (value?.lowercase(Locale.UK)) {
            "received" -> PlacedOrder.OrderStatus.RECEIVED
            "pending" -> PlacedOrder.OrderStatus.PENDING
            "complete" -> PlacedOrder.OrderStatus.COMPLETE
            "canceled" -> PlacedOrder.OrderStatus.CANCELED
            "processing" -> PlacedOrder.OrderStatus.PROCESSING
            "in_delivery" -> PlacedOrder.OrderStatus.IN_DELIVERY
            else -> PlacedOrder.OrderStatus.UNKNOWN
        }
    }
}
