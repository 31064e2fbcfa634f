/*
 * Lists the payment stages, each with an optional string resource for its label; LOADING carries
 * null.
 */
package checkout2

import androidx.annotation.StringRes
import app.resources6.ResourceIdsSecondary

enum class PaymentStep(@StringRes val textRes: Int?) {
    LOADING(null),
    ADD_PAYMENT_CARD(ResourceIdsSecondary.add_payment_card),
    PLACE_ORDER_TAKE_AWAY(ResourceIdsSecondary.place_order),
    PLACE_ORDER_EAT_IN(ResourceIdsSecondary.place_order),
    PLACE_ORDER_POINTS_EAT_IN(ResourceIdsSecondary.place_order_points),
    PLACE_ORDER_POINTS_TAKE_AWAY(ResourceIdsSecondary.place_order_points),
    /**
     * FREE_WITH_VOUCHER shows the points place-order label rather than one of its own.
     */
    FREE_WITH_VOUCHER(ResourceIdsSecondary.place_order_points),
}
