/*
 * Bundles the inputs for placing an order: store, optional payment token and time slot, and table
 * details.
 */
package app.basket.model

import java.util.Date
import uk.co.renmerex.coremodule.model.OrderStore

data class PlaceOrderArgs(
    val orderStore: OrderStore,
    /** Google Pay token */
    val gPayToken: String? = null,
    /** Selected time slot */
    val selectedTimeslot: Date? = null,
    val isClickAndServePhase2 : Boolean?,
    val tableNumber: Int?
)
