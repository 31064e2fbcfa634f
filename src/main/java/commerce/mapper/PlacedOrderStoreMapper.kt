/*
 * Converts an order's shop into an OrderStore and requires its id, location, latitude and
 * longitude. Each missing one throws IllegalArgumentException naming the field, in that order.
 */
package commerce.mapper

import javax.inject.Inject

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory.OrderResponse
import uk.co.renmerex.coremodule.model.OrderStore

class PlacedOrderStoreMapper @Inject constructor() : Mapper<OrderResponse.ExtensionAttributes.Shop, OrderStore> {
    override fun map(value: OrderResponse.ExtensionAttributes.Shop): OrderStore {
        val shopId = value.shopId ?: throw IllegalArgumentException("shopId must have a value")
        val location = value.location ?: throw IllegalArgumentException("location must have a value")
        val latitude = location.latitude ?: throw IllegalArgumentException("latitude must have a value")
        val longitude = location.longitude ?: throw IllegalArgumentException("longitude must have a value")
        // Coordinates are converted to Double and the name passes through unchecked. The last two
        // constructor arguments here are always null and false.
        return OrderStore(
            shopId,
            value.name,
            latitude.toDouble(),
            longitude.toDouble(),
            null,
            false
        )
    }
}
