/*
 * Models each row kind of the store list: a spacer, the PriteBex list, a section header and a
 * store row with its preformatted text.
 */
package uk.co.renmerex.storefindermodule.storefinder.presentation

import androidx.annotation.StringRes
import app.storefinder2.StoreSummary as StoreDomain
import app.location.StoreStatus as CollectStatus
import app.location.RecentStoreItem
import kotlin.Pair

sealed class StoreListItem {
    object Spacer : StoreListItem()

    data class PriteBexItem(val priteBex: List<RecentStoreItem> = emptyList()) : StoreListItem()

    data class HeaderItem(@StringRes val headerRes: Int) : StoreListItem()

    /**
     * Distance, travel time and collect status may be null; the status pairs a collect state with
     * its display text.
     */
    data class StoreItem(
        val formattedDistance: String?,
        val travelTimeDesc: String?,
        val formattedAddress: String,
        val currentCollectStatus: Pair<CollectStatus, String>?,
        val formattedStoreName: String,
        val storeDomain: StoreDomain,
        val shouldShowStoreDetails: Boolean
    ) : StoreListItem()
}
