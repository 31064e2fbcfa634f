/*
 * Converts between the widget MapLatLng and Google Maps LatLng by copying latitude and longitude.
 */
package app.util

import com.google.android.gms.maps.model.LatLng
import uk.co.renmerex.uimodule.widget.map.MapLatLng

fun MapLatLng.toLatLng() = LatLng(latitude, longitude)

fun LatLng.toMapLatLng() = MapLatLng(latitude, longitude)
