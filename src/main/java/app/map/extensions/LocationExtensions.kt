/*
 * Converts between Google Maps, Android and app coordinate types by copying latitude and
 * longitude; the only conversion out of CostaLocation goes to MapLatLng.
 */
package app.map.extensions

import com.google.android.gms.maps.model.LatLng
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.uimodule.widget.map.MapLatLng

fun LatLng.toCostaLocation() = CostaLocation(latitude, longitude)
fun MapLatLng.toCostaLocation() = CostaLocation(latitude, longitude)
fun CostaLocation.toMapLatLng() = MapLatLng(latitude, longitude)
fun android.location.Location.toCostaLocation() = CostaLocation(latitude, longitude)
