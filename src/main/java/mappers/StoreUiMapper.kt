/*
 * Turns a store summary and the selection type into a list row. The walkable-distance mapper gives
 * the distance label, and for most selection types it also gives the walking time. BRAREVEL_ONLY
 * switches the time line to the driving mapper and formatter. The status line comes from the
 * status mapper, which sees the whole store and the selection type.
 */
package mappers

import app.storefinder.presentation.DrivingDistanceFormatter
import app.storefinder.presentation.StoreStatusMapper
import app.storefinder.presentation.WalkingDistanceFormatter
import app.storefinder2.StoreSummary
import storefinder.distance.DrivingDistanceMapper
import storefinder.distance.WalkableDistanceMapper
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import uk.co.renmerex.storefindermodule.storefinder.presentation.StoreListItem.StoreItem

/**
 * A store found near the map's centre as a row of the store finder's list: its distance from the
 * user, the walk (a drive for click and serve) there, its address, and its status with today's
 * hours for the selection type (none while the user's location is unknown).
 */
class StoreUiMapper(
    private val walkableDistanceMapper: WalkableDistanceMapper,
    private val drivingDistanceMapper: DrivingDistanceMapper,
    private val walkingDistanceFormatter: WalkingDistanceFormatter,
    private val drivingDistanceFormatter: DrivingDistanceFormatter,
    private val storeStatusMapper: StoreStatusMapper,
) {

    fun map(input: StoreInput): StoreItem = with(input.store) {
        val isBrarevel = input.selectionType == SelectionType.BRAREVEL_ONLY
        // Blank address parts are dropped before joining, so a store with no city shows e.g. "1
        // High St, AB1 2CD" with no empty gap between commas. The summary itself is kept on the
        // row as storeDomain.
        StoreItem(
            formattedDistance = distanceInMeters?.let { walkableDistanceMapper.map(it).formattedDistance },
            travelTimeDesc = distanceInMeters?.let {
                // The same distance goes through a different mapper here than for
                // formattedDistance, so the two labels can differ in rounding.
                if (isBrarevel) drivingDistanceFormatter.formatDrivingDistance(drivingDistanceMapper.map(it))
                else walkingDistanceFormatter.formatWalkingDistance(walkableDistanceMapper.map(it))
            },
            formattedAddress = listOf(storeAddress.addressLine1, storeAddress.city, storeAddress.postCode)
                .filter { it.isNotBlank() }
                .joinToString(", "),
            currentCollectStatus = storeStatusMapper.statusFor(this, input.selectionType),
            formattedStoreName = storeName,
            storeDomain = this,
            shouldShowStoreDetails = input.shouldShowStoreDetails
        )
    }

    /**
     * Holds what a row needs besides the store; shouldShowStoreDetails is passed through to the
     * row unchanged.
     */
    data class StoreInput(
        val store: StoreSummary,
        val selectionType: SelectionType,
        val shouldShowStoreDetails: Boolean
    )
}
