/*
 * Holds one map marker's store id, coordinates, icon resource and optional icon URL.
 */
package uk.co.renmerex.uimodule.widget.map

import androidx.annotation.Keep

@Keep
data class MapMarker(
    val storeId: String,
    val latitude: Double,
    val longitude: Double,
    val iconRes: Int,
    val iconUrl: String?,
)
