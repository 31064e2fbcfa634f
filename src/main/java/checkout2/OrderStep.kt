/*
 * Lists the checkout stages, each with an optional string resource for its label.
 */
package checkout2

import androidx.annotation.StringRes
import app.resources6.ResourceIdsSecondary

enum class OrderStep(@StringRes val textRes: Int?) {
    /**
     * LOADING has no label, so textRes is null only here.
     */
    LOADING(null),
    AMEND_ORDER(ResourceIdsSecondary.amend_order),
    ADD_PAYMENT_CARD(ResourceIdsSecondary.add_payment_card),
    /**
     * The eat-in and take-away place-order stages share one label, as do the two points stages.
     */
    PLACE_ORDER_TAKE_AWAY(ResourceIdsSecondary.place_order),
    PLACE_ORDER_EAT_IN(ResourceIdsSecondary.place_order),
    PLACE_ORDER_POINTS_EAT_IN(ResourceIdsSecondary.place_order_points),
    PLACE_ORDER_POINTS_TAKE_AWAY(ResourceIdsSecondary.place_order_points),
    ADD_VEHICLE_DETAILS(ResourceIdsSecondary.add_vehicle_details),
    CHECKOUT(ResourceIdsSecondary.checkout),
}
