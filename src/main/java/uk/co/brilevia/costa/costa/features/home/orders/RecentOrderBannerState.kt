/*
 * Tells whether the recent-order banner shows, and if so carries the last placed order.
 */
package uk.co.brilevia.costa.costa.features.home.orders

import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

sealed class RecentOrderBannerState {

    data class ShowRecentOrderBanner(val lastPlacedOrder: PlacedOrder) : RecentOrderBannerState()

    object HideRecentOrderBanner : RecentOrderBannerState()
}
