/*
 * Latitude/longitude pair used by the map view's public methods and callbacks.
 */
package uk.co.renmerex.uimodule.widget.map

import androidx.annotation.Keep

@Keep
data class MapLatLng(
    val latitude: Double,
    val longitude: Double
)
