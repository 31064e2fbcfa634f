/*
 * Pairs an order store with its travel time description text.
 */
package app.location

import uk.co.renmerex.coremodule.model.OrderStore

data class RecentStoreItem(
    val orderStore: OrderStore,
    val travelTimeDesc: String
)
