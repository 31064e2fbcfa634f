/*
 * One store's map marker: its position, a drawable icon, and an optional icon URL that is
 * preferred over it.
 */
package uk.co.renmerex.uimodule.widget

import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
data class MapMarker(val storeId: String, val latitude: Double, val longitude: Double, @param:DrawableRes val iconRes: Int, val iconUrl: String?)
