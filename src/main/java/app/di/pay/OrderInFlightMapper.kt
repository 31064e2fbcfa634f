/*
 * Builds the list entry for an order still in progress by pairing a localized title, chosen from
 * the order's type flags, with a formatted ready time and the original PlacedOrder. The formatter
 * is consulted only when the order has a required-for time.
 */
package app.di.pay

import javax.inject.Inject
import app.mapping.Mapper
import app.resources2.StringProvider
import app.resources6.R
import formatting.ReadyTimeFormatter
import uk.co.brilevia.costa.costa.features.order.banner.botomsheet.adapter.MultipleOrderSelectionBottomSheetAdapter.OrderItem
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

class OrderInFlightMapper @Inject constructor(
    private val stringProvider: StringProvider,
    private val orderInFlightReadyTimeFormatter: ReadyTimeFormatter
) : Mapper<PlacedOrder, OrderItem> {

    override fun map(value: PlacedOrder): OrderItem {
        // Null when hasRequiredFor is false, so the item then carries no ready time and the
        // formatter is not called.
        val orderInFlightReadyTime =
            if (value.hasRequiredFor) orderInFlightReadyTimeFormatter.format(order = value) else null
        // Branch order sets precedence: an order flagged both brarevel and table gets the brarevel
        // title, and anything unflagged falls back to in-store.
        val title = when {
            value.isBrarevel -> stringProvider.getString(R.string.orders_in_flight_order_type_brarevel_title)
            value.isCsd -> stringProvider.getString(R.string.orders_in_flight_order_type_csd_title)
            value.isTableOrder -> stringProvider.getString(R.string.orders_in_flight_order_type_tableorder_title)
            else -> stringProvider.getString(R.string.orders_in_flight_order_type_instore_title)
        }
        // The source order travels with the item next to its derived title and time.
        return OrderItem(title, orderInFlightReadyTime, value)
    }

}
