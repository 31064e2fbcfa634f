/*
 * Holds the display-ready view of one placed order: flags that decide which sections show, prices
 * already formatted as strings, raw point and bean counts, and map and location data for the
 * fulfilling store. OrderInformationMapper fills it from a PlacedOrder.
 */
package app.orderdetails

import com.google.android.gms.maps.model.LatLng
import java.math.BigDecimal
import java.util.Date
import uk.co.renmerex.coremodule.commerce.model.Cart
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.storefinder.model.CsdStores
import uk.co.renmerex.uimodule.widget.map.MapMarker

/**
 * Nullable fields carry null when the order has no such value; subLocation is set only for CSD
 * orders.
 */
data class OrderInformation(
    val isOrderCancelled: Boolean,
    val showTimeInfo: Boolean,
    val showPreorder: Boolean,
    val showPointsEarned: Boolean,
    val orderPlacedText: String,
    val subTotal: String,
    val totalPrice: String,
    val discountAmountAbs: BigDecimal,
    val items: List<Cart.Item>,
    val requiredFor: Date?,
    val orderNumber: String,
    val pointsRedeemedDiscountAmount: BigDecimal,
    val pointsEarned: Int?,
    val pointsRedeemed: Int?,
    val status: PlacedOrder.OrderStatus,
    val beansEarned: Int?,
    val potentialBeansEarned: Int?,
    val mapMarkers: List<MapMarker>,
    val fulfillmentLocationName: String?,
    val storeLatLng: LatLng,
    val subLocation: CsdStores.CsdStore.SubLocation?,
    val tableNumber: String?
)
