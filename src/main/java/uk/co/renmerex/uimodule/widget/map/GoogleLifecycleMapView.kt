/*
 * A MapView that forwards host lifecycle events to the underlying map and holds back map work
 * until getMapAsync delivers the GoogleMap. initMap must be called first: it runs onCreate,
 * configures the map and pushes it into a BehaviorSubject. Every public map operation subscribes
 * to that subject, so a call made before the map is ready runs when the map arrives, and a later
 * call runs at once. Each subscription is registered in MapDisposableRegistry under an operation
 * key, and disposeAll is called when the view leaves the window. Marker clicks, drag gestures and
 * location updates share the selected store id, the selected marker, the padding and the
 * animate-to-location flag.
 */
package uk.co.renmerex.uimodule.widget.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import resources.MarkerIcons

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import app.util.toLatLng
import app.util.toMapLatLng

import app.map.padding.MapLocationSource
import app.map.padding.MapPadding

import mapicons.MarkerIconFactory

import logging.Logger

import uk.co.renmerex.uimodule.widget.map.MapDisposableRegistry.MapOperation

class GoogleLifecycleMapView(context: Context, attrs: AttributeSet) : MapView(context, attrs), DefaultLifecycleObserver {
    private var mapDragListener: (() -> Unit)? = null
    private var storeSelectedListener: ((storeId: String) -> Unit)? = null
    /**
     * Kept across addMapMarkers calls so that a re-added marker for this store is drawn with the
     * selected icon; it is set in handleMarkerClick.
     */
    private var selectedStoreId: String? = null
    /**
     * The marker currently showing the selected icon; handleMarkerClick resets its icon when
     * another marker is clicked.
     */
    private var selectedMarker: Marker? = null

    // Emits the map once getMapAsync has delivered it
    private val mapSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create<GoogleMap>()
    private val disposables = MapDisposableRegistry()
    private val markerIconFactory = MarkerIconFactory(context)

    /**
     * Written in the addMapMarkers subscriber and read in handleMarkerClick.
     */
    @Volatile
    private var markerClickEnabled = true

    /**
     * initMap applies these values before publishing the map; setMapPaddingBottom changes only
     * bottom and reapplies all four.
     */
    private val mapPadding: MapPadding = MapPadding(0, 0, 0, 0)

    /**
     * Gates onLocationReceived: it is set true when My Location is enabled, and false after a user
     * drag or a marker click so location updates stop moving the camera.
     */
    private var shouldAnimateToLocation = true

    @SuppressLint("CheckResult")
    fun addMapMarkers(mapMarkers: List<MapMarker>, enableMarkerClick: Boolean) {

        // Work is moved to the main thread because the GoogleMap object must be used there.
        disposables.register(
            MapOperation.ADD_MAP_MARKERS,
            mapSubject
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({

                // The flag is only updated once the map exists, so clicks before that use the
                // previous value.
                markerClickEnabled = enableMarkerClick

                it.run {
                    // Clearing first replaces rather than appends: calling with 3 markers and then
                    // with 2 leaves 2 on the map.
                    clearMap(this)
                    mapMarkers.forEach { mapMarker ->
                        val bitmapDescriptor = markerIconFor(
                            mapMarker,
                            selectedStoreId == mapMarker.storeId
                        )
                        // Here `it` is the GoogleMap from the outer lambda, because the forEach
                        // parameter is named.
                        addMarker(mapMarker, bitmapDescriptor, it)
                    }
                }
            }, {
                Logger.log("Error adding markers")
            })
        )
    }

    private fun addMarker(
        mapMarker: MapMarker,
        bitmapDescriptor: BitmapDescriptor,
        googleMap: GoogleMap
    ) {
        MarkerOptions().apply {
            // Centres the icon on the coordinate instead of pinning its bottom edge there.
            anchor(0.5f, 0.5f)
            position(LatLng(mapMarker.latitude, mapMarker.longitude))
            icon(bitmapDescriptor)
        }.let {
            // The MapMarker is stored as the tag so handleMarkerClick can recover its storeId and
            // icon source.
            googleMap.addMarker(it)?.let { googleMarker ->
                googleMarker.tag = mapMarker
            }
        }
    }

    private fun clearMap(googleMap: GoogleMap) {
        googleMap.clear()
        // After clear the old Marker handle points at a removed marker, so it is dropped.
        selectedMarker = null
    }

    private fun markerIconFor(mapMarker: MapMarker, isSelected: Boolean): BitmapDescriptor {
        val markerIconType = if (isSelected) MarkerIcons.SELECTED else MarkerIcons.UNSELECTED

        // A remote icon URL takes priority; iconRes is used only when iconUrl is null.
        return mapMarker.iconUrl?.let {
            markerIconFactory.fromUrl(it, markerIconType)
        } ?: markerIconFactory.fromResource(mapMarker.iconRes, markerIconType)
    }

    fun onViewLowMemory() {
        Logger.log("onViewLowMemory")
        onLowMemory()
    }

    fun saveViewState(outState: Bundle) {
        Logger.log("onViewSaveInstanceState")
        onSaveInstanceState(outState)
    }

    /**
     * These overrides run only if the view is added as an observer to the owner's lifecycle, and
     * each forwards to the MapView method with the same name.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Logger.log("onViewDestroyed")
        onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposes the queued or active map subscriptions and the location stream.
        disposables.disposeAll()
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger.log("onViewPaused")
        onPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        Logger.log("onViewResumed")
        onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
        Logger.log("onViewStarted")
        onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.log("onViewStopped")
        onStop()
    }

    fun enableMyLocation(enable: Boolean) {
        disposables.register(MapOperation.ENABLE_MY_LOCATION, mapSubject.subscribe {
            // The built-in My Location button is always hidden, whichever value is passed.
            it.uiSettings.isMyLocationButtonEnabled = false

            if (enable) {
                // Enabling My Location without this permission makes the Maps SDK throw a
                // SecurityException.
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    it.isMyLocationEnabled = true
                    // Re-enables camera following after a drag or marker click turned it off.
                    shouldAnimateToLocation = true

                } else {
                    Logger.warn(
                        "ACCESS_FINE_LOCATION permission was not granted, cannot enable MyLocation on Map"
                    )
                }
            } else {
                it.isMyLocationEnabled = false
            }
        })
    }


    fun setShouldAnimateToLocation(shouldAnimateToLocation: Boolean) {
        this.shouldAnimateToLocation = shouldAnimateToLocation
    }


    fun setCameraChangeListener(listener: ((MapLatLng) -> Unit)?) {
        disposables.register(
            MapOperation.SET_MAP_CHANGE_LISTENER,
            mapSubject.subscribe {
                // Reports the camera target once movement stops; a null listener still installs an
                // idle listener that does nothing.
                it.setOnCameraIdleListener {
                    listener?.invoke(it.cameraPosition.target.toMapLatLng())
                }
            }
        )
    }

    fun setLocationSource(locationSource: MapLocationSource) {

        disposables.register(
            MapOperation.LOCATION_LISTENER,
            mapSubject.subscribe {
                it.setLocationSource(locationSource)
            }
        )

        // Each emitted location may animate the camera, depending on shouldAnimateToLocation.
        disposables.register(
            MapOperation.LOCATION_UPDATED,
            locationSource.observeLocation().subscribe {
                onLocationReceived(it)
            }
        )
    }

    fun setMapPaddingBottom(padding: Int) {
        disposables.register(
            MapOperation.SET_MAP_PADDING_BOTTOM,
            mapSubject.subscribe({
                // Stored in mapPadding so the bottom value is kept for later setPadding calls.
                mapPadding.bottom = padding
                it.setPadding(
                    mapPadding.left,
                    mapPadding.top,
                    mapPadding.right,
                    mapPadding.bottom
                )
            }, {
                Logger.log("Error adding markers")
            })
        )
    }

    fun setOnMapDragListener(listener: () -> Unit) {
        mapDragListener = listener
    }

    fun setOnMarkerClickListener(listener: (storeId: String) -> Unit) {
        storeSelectedListener = listener
    }

    fun moveToLocation(mapLatLng: MapLatLng) {
        val latLng = mapLatLng.toLatLng()

        disposables.register(
            MapOperation.MOVE_TO_LOCATION,
            mapSubject.subscribe({
                // Fixed zoom level 15 with no animation.
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
                it.moveCamera(cameraUpdate)
            }, {
                Logger.log("Error adding markers")
            })
        )
    }

    fun animateToLocation(mapLatLng: MapLatLng) {
        val latLng = mapLatLng.toLatLng()

        disposables.register(
            MapOperation.MOVE_TO_LOCATION_ANIMATED,
            mapSubject.subscribe {
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
                // Animates over 1000 ms with no completion callback.
                it.animateCamera(cameraUpdate, 1000, null)
            })
    }

    private fun onMapDragStarted(reason: Int) {
        // Only user gestures count; programmatic moves such as animateToLocation report other
        // reasons and so do not turn off following.
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            mapDragListener?.invoke()
            shouldAnimateToLocation = false
        }
    }

    private fun onLocationReceived(location: Location) {
        Logger.log("onLocationReceived")

        // Each location received while the flag is true registers a fresh animateToLocation
        // subscription.
        if (shouldAnimateToLocation) {
            Logger.log("map AnimatingWithLocation")

            animateToLocation(MapLatLng(location.latitude, location.longitude))
        }
    }

    //should you handle selected colour change here or move it to adapter
    private fun handleMarkerClick(marker: Marker): Boolean {
        // Returning true consumes the click, so the map skips its default marker behaviour.
        if (!markerClickEnabled) {
            return true
        }

        // Restores the unselected icon on the previously selected marker.
        selectedMarker?.let {
            val mapMarker = it.tag as MapMarker
            it.setIcon(markerIconFor(mapMarker, false))
        }

        // The cast relies on every marker having been added through addMarker with a MapMarker
        // tag.
        val mapMarker = marker.tag as MapMarker

        shouldAnimateToLocation = false
        selectedStoreId = mapMarker.storeId

        selectedMarker = marker.apply {
            setIcon(markerIconFor(mapMarker, true))
            storeSelectedListener?.invoke(mapMarker.storeId)
        }
        // Returning false lets the map run its default click behaviour as well.
        return false
    }

    fun initMap(savedInstanceState: Bundle?) {
        // MapView requires onCreate before getMapAsync.
        onCreate(savedInstanceState)
        getMapAsync { googleMap ->
            googleMap.uiSettings.setAllGesturesEnabled(true)
            googleMap.uiSettings.isMapToolbarEnabled = false
            // Every camera move start goes to onMapDragStarted, which filters for gestures.
            googleMap.setOnCameraMoveStartedListener {
                onMapDragStarted(it)
            }

            googleMap.setOnMarkerClickListener { marker ->
                handleMarkerClick(marker)
            }

            googleMap.isIndoorEnabled = false
            googleMap.setPadding(
                mapPadding.left,
                mapPadding.top,
                mapPadding.right,
                mapPadding.bottom
            )

            // Publishing the map releases every operation waiting on mapSubject.
            mapSubject.onNext(googleMap)
        }
    }
}
