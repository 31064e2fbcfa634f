/*
 * Maps an order store and the user's location into a RecentStoreItem that carries a readable
 * distance description. Both description paths first get the distance in metres from the same
 * calculator. They then part ways: one converts metres to a walkable distance and formats walking
 * text, the other converts them to a driving time interval and formats a minutes range.
 * toStoreItem is the only public entry and runs exactly one path per store.
 */
package app.storefinder.presentation

import app.location.RecentStoreItem
import storefinder.distance.DistanceCalculator as CalculateDistanceInMetersUseCase
import storefinder.distance.DrivingDistanceMapper as DistanceToDrivingDistanceMapper
import storefinder.distance.WalkableDistanceMapper as DistanceToWalkableDistanceMapper
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.coremodule.model.OrderStore

class OrderStoreToStoreItemMapper(
    private val calculateDistanceInMeters: CalculateDistanceInMetersUseCase,
    private val distanceToWalkableDistance: DistanceToWalkableDistanceMapper,
    private val distanceToDrivingDistance: DistanceToDrivingDistanceMapper,
    private val getWalkingDescUseCase: WalkingDistanceFormatter,
    private val getDrivingDescUseCase: DrivingDistanceFormatter,
) {

    /**
     * Walking path: the formatter shows a time in minutes when the walk is under 30 minutes, and
     * otherwise the mapper's formatted distance.
     */
    private fun walkingDescription(
        userLocation: CostaLocation,
        storeLocation: CostaLocation,
    ): String {
        val distanceInMeters = calculateDistanceInMeters.calculateDistance(userLocation, storeLocation)
        val userWalkableDistance = distanceToWalkableDistance.map(distanceInMeters)

        return getWalkingDescUseCase.formatWalkingDistance(userWalkableDistance)
    }

    /**
     * Driving path: the formatter throws IllegalStateException if the interval's lower bound
     * exceeds its adjusted upper bound.
     */
    private fun drivingDescription(
        userLocation: CostaLocation,
        storeLocation: CostaLocation,
    ): String {
        val distanceInMeters = calculateDistanceInMeters.calculateDistance(userLocation, storeLocation)
        val userDrivingDistance = distanceToDrivingDistance.map(distanceInMeters)

        return getDrivingDescUseCase.formatDrivingDistance(userDrivingDistance)
    }

    /**
     * Builds the store location from the stored latitude and longitude, then picks driving text
     * for brarevel and walking text otherwise.
     */
    fun toStoreItem(userLocation: CostaLocation, orderStore: OrderStore, isBrarevel: Boolean): RecentStoreItem {
        val storeLocation = CostaLocation(
            orderStore.storeLat,
            orderStore.storeLon
        )

        val locationDescription = if (isBrarevel) {
            drivingDescription(userLocation, storeLocation)
        } else {
            walkingDescription(userLocation, storeLocation)
        }

        return RecentStoreItem(orderStore, locationDescription)
    }
}
