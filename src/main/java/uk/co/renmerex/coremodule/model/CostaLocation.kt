package uk.co.renmerex.coremodule.model

/**
 * A point on the map, in degrees: a store's position, the device's or the map's centre.
 */
data class CostaLocation(
    val latitude: Double,
    val longitude: Double
)
