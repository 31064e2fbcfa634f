/*
 * Forwards the store confirmation's map calls to GoogleLifecycleMapView under named arguments.
 * Markers are always added with marker clicks off.
 */
package app.melterio

import uk.co.renmerex.uimodule.widget.map.GoogleLifecycleMapView
import uk.co.renmerex.uimodule.widget.map.MapLatLng
import uk.co.renmerex.uimodule.widget.map.MapMarker

/**
 * The map calls in the form the store confirmation makes them: its one marker, which takes no
 * clicks (the map shows only the markers of its last call, so `clear` changes nothing), and the
 * camera moved to the store.
 */
internal fun GoogleLifecycleMapView.addMapMarkers(markers: List<MapMarker>, clear: Boolean) =
    addMapMarkers(mapMarkers = markers, enableMarkerClick = false)

/**
 * Passes the location straight through; the view itself moves the camera.
 */
internal fun GoogleLifecycleMapView.moveToLocation(latLng: MapLatLng) = moveToLocation(mapLatLng = latLng)
