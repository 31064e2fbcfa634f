package uk.co.renmerex.storefindermodule.storefinder.presentation

import androidx.annotation.StringRes
import domain.StoreDomain
import model.CollectStatus
import model.RecentStoreItem
import kotlin.Pair

/**
 * Rows of the store list; Spacer and Header carry no store data.
 */
internal sealed class StoreListItem {
    object Spacer : StoreListItem()

    data class PriteBex(val priteBex: List<RecentStoreItem> = emptyList()) : StoreListItem()

    data class Header(@StringRes val headerRes: Int) : StoreListItem()

    data class Store(
        val formattedDistance: String?,
        val travelTimeDesc: String?,
        val formattedAddress: String,
        val currentCollectStatus: Pair<CollectStatus?, String>?,
        val formattedStoreName: String,
        val storeDomain: StoreDomain,
        val shouldShowStoreDetails: Boolean
    ) : StoreListItem()
}
