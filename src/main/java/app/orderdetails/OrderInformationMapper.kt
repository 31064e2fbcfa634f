/*
 * Turns a PlacedOrder into the OrderInformation a details screen shows. map builds every field in
 * one constructor call. The status decides the cancelled and time-info flags, and prices go
 * through the shared price format string. The store's name or a table label, plus the store's
 * coordinates, fill the location fields. The sub-location lookup runs only for CSD orders and goes
 * through GetSubLocationByIdUseCase.
 */
package app.orderdetails

import app.mapping.Mapper
import app.resources6.ResourceIdsSecondary
import app.resources2.StringProvider
import app.support.DateFormats
import app.usecase.IsVisibleCheck
import com.google.android.gms.maps.model.LatLng
import java.math.BigDecimal
import app.dates.DateTimeFormatter2
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder.OrderStatus.CANCELED
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder.OrderStatus.COMPLETE
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder.OrderStatus.IN_DELIVERY
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder.OrderStatus.PENDING
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder.OrderStatus.PROCESSING
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder.OrderStatus.RECEIVED
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder.OrderStatus.UNKNOWN
import uk.co.renmerex.coremodule.commerce.model.toMapMarker

class OrderInformationMapper(
    private val isCollectPreorderEnabledUseCase: IsVisibleCheck,
    private val stringProvider: StringProvider,
    private val getSubLocationByIdUseCase: GetSubLocationByIdUseCase
) : Mapper<PlacedOrder, OrderInformation> {

    private fun formatPrice(price: BigDecimal): String {
        return stringProvider.format(ResourceIdsSecondary.priceFormat, price)
    }

    /**
     * Table orders show a label built from tableNumberFormat and tableNumber instead of the store
     * name.
     */
    private fun getStoreDisplayName(value: PlacedOrder): String? {
        return if (value.isTableOrder) {
            stringProvider.format(ResourceIdsSecondary.tableNumberFormat, value.tableNumber)
        } else {
            value.store.storeName
        }
    }

    /**
     * Only PENDING, PROCESSING, RECEIVED and IN_DELIVERY count as active. Because this when is an
     * exhaustive expression, a new OrderStatus value will not compile until it is added here.
     */
    private fun isOrderActive(orderStatus: PlacedOrder.OrderStatus): Boolean = when (orderStatus) {
        COMPLETE -> false
        PENDING -> true
        PROCESSING -> true
        RECEIVED -> true
        IN_DELIVERY -> true
        CANCELED -> false
        UNKNOWN -> false
    }

    /**
     * showPointsEarned is always false here, and showPreorder is off for table orders whatever the
     * preorder check says. Only the absolute discount is kept, so a discount of -2.50 becomes
     * 2.50. The creation time is formatted twice, once by each formatter, to fill the placed-at
     * string.
     */
    override fun map(value: PlacedOrder): OrderInformation = OrderInformation(
        isOrderCancelled = value.status == PlacedOrder.OrderStatus.CANCELED,
        showTimeInfo = isOrderActive(value.status),
        showPreorder = !value.isTableOrder && isCollectPreorderEnabledUseCase.execute(),
        showPointsEarned = false,
        orderPlacedText = stringProvider.format(
            ResourceIdsSecondary.orderPlacedFormat,
            DateTimeFormatter2.format(value.creationTime),
            DateFormats.format(value.creationTime)
        ),
        subTotal = formatPrice(value.subTotal),
        totalPrice = formatPrice(value.totalPrice),
        discountAmountAbs = value.discountAmount.abs(),
        items = value.items,
        requiredFor = value.requiredFor,
        orderNumber = value.orderNumber,
        pointsRedeemedDiscountAmount = value.pointsRedeemedDiscountAmount,
        pointsEarned = value.pointsEarned,
        pointsRedeemed = value.pointsRedeemed,
        status =  value.status,
        beansEarned = value.beansEarned,
        potentialBeansEarned = value.potentialBeansEarned,
        mapMarkers = listOf(value.toMapMarker()),
        fulfillmentLocationName = getStoreDisplayName(value),
        storeLatLng = LatLng(value.store.storeLat, value.store.storeLon),
        subLocation = if (value.isCsd) getSubLocationByIdUseCase.findSubLocation(value.store.storeId, value.subLocationId) else null,
        tableNumber = value.tableNumber
    )
}
