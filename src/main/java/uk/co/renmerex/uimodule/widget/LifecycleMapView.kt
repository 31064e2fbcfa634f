/*
 * A MapView that forwards a LifecycleOwner's callbacks to the map and holds back map work until
 * the GoogleMap is ready. configureMap publishes the ready map into a BehaviorSubject. Each public
 * setter subscribes to that subject, so it runs at once if the map is ready or later when it
 * arrives. Subscriptions are filed by job type, so a newer call of one kind disposes the older
 * one, and all are disposed on detach. Markers carry their MapMarker as tag, which lets a tap swap
 * icons between the old and new selection.
 */
package uk.co.renmerex.uimodule.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.Disposable

import dimens.IconSize
import app.map.padding.MapLocationSource as LocationUpdateSource
import mapicons.MarkerIconFactory
import resources.MarkerIcons

import logging.Logger

class LifecycleMapView(context: Context, attrs: AttributeSet) : MapView(context, attrs), DefaultLifecycleObserver {

    /**
     * Replays the latest GoogleMap to every new subscriber, so a job subscribed before or after
     * the map is ready still receives it.
     */
    private val googleMapSubject = BehaviorSubject.create<GoogleMap>()
    /**
     * Keeps at most one live subscription per MapJobType.
     */
    private val disposables = DisposableRegistry()
    private val iconFactory = MarkerIconFactory(context)

    /**
     * Kept on the view so the bottom value from setGoogleMapPaddingBottom is reapplied together
     * with the other three sides.
     */
    private val padding = GoogleMapPadding(
        left = 0, top = 0, right = 0, bottom = 0
    )

    /**
     * The Marker currently showing a selected icon, so the next tap can restore its unselected
     * icon.
     */
    private var selectedMarker: Marker? = null
    /**
     * Kept when markers are cleared, so addMarkersToMap can redraw the same store as selected
     * after a refresh.
     */
    private var selectedStoreId: String? = null

    /**
     * Written from the io thread during preloads and read on the main thread, hence a concurrent
     * map.
     */
    private val iconCache = java.util.concurrent.ConcurrentHashMap<Pair<String, Boolean>, BitmapDescriptor>()

    private val createSelectedIcon: (Int) -> BitmapDescriptor =
        { iconFactory.fromResource(it, MarkerIcons.SELECTED) }

    // Downloads the icon on first use and blocks until it is available
    private fun cachedMarkerIcon(url: String, isSelected: Boolean): BitmapDescriptor? {
        // One URL gives up to two entries, (url, false) and (url, true), one per icon size.
        val key = url to isSelected
        // If the load throws, nothing is stored and the exception reaches the caller, so a later
        // call tries the download again.
        return iconCache.getOrPut(key) {
            markerIconFromUrl(url, isSelected).blockingGet()
        }
    }

    private fun markerIconFromUrl(url: String, isSelected: Boolean): Single<BitmapDescriptor> {
        return Single.fromCallable {
            val fullUrl = if (url.startsWith("//")) "https:$url" else url
            val size = if (isSelected) IconSize.SELECTED_MARKER else IconSize.MARKER
            val sizePx = context.resources.getDimensionPixelSize(size)
            // submit().get() blocks the calling thread until Glide has decoded the bitmap, scaled
            // by override to a sizePx square.
            val bitmap = Glide.with(context)
                .asBitmap()
                .load(fullUrl)
                .override(sizePx)
                .submit()
                .get()
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }

    private val createIcon: (Int) -> BitmapDescriptor? = { iconFactory.fromResource(it, MarkerIcons.UNSELECTED) }

    // A marker's unselected icon: its URL icon when it has one, else its resource icon.
    private val createNormalIcon: (MapMarker) -> BitmapDescriptor? =
        { mapMarker -> mapMarker.iconUrl?.let { cachedMarkerIcon(it, false) } ?: createIcon(mapMarker.iconRes) }

    /**
     * Both camera helpers zoom to level 15; this one jumps, while animateCameraTo animates over
     * 1000 ms.
     */
    private val moveCameraTo: (LatLng, GoogleMap) -> Unit =
        { latLng, map -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f)) }

    private val logMoveToLocationError: (Throwable) -> Unit =
        { Logger.debug("Error adding markers") }

    private val animateCameraTo: (LatLng, GoogleMap) -> Unit =
        { latLng, map -> map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f), 1000, null) }

    private var markerClickListener: ((String) -> Unit)? = null
    private var mapDragListener: (() -> Unit)? = null
    private var autoCenterEnabled: Boolean = true

    fun setAutoCenterEnabled(enabled: Boolean) {
        autoCenterEnabled = enabled
    }

    /**
     * Only user gestures count as a drag. After one, auto-centering stays off until
     * setAutoCenterEnabled or applyMyLocationEnabled(true) turns it back on.
     */
    private val onCameraMoveStarted: (Int) -> Unit = { reason ->
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            mapDragListener?.invoke()
            autoCenterEnabled = false
        }
    }

    /**
     * Each location from the source moves the camera only while auto-centering is on.
     */
    private val onLocationReceived: (Location) -> Unit = { location ->
        Logger.debug("onLocationReceived")

        if (autoCenterEnabled) {
            Logger.debug("map AnimatingWithLocation")
            moveToLocationAnimated(LatLng(location.latitude, location.longitude))
        }
    }

    /**
     * Returning false lets the map run its default click handling after the icons are swapped.
     */
    private val onMarkerClicked: (Marker) -> Boolean = { marker ->
        // Consume the click while markers are disabled
        if (!markersEnabled) {
            true
        } else {
            // The tag is set in addMarker, so this cast expects every marker on the map to have
            // come from there.
            val tappedMarker = marker.tag as MapMarker
            autoCenterEnabled = false
            selectedStoreId = tappedMarker.storeId
            markerClickListener?.invoke(tappedMarker.storeId)

            // The previous selection gets its unselected icon back first. For example, tapping B
            // after A restores A's normal icon, then gives B its selected icon.
            val other = (selectedMarker != null)
            if (tappedMarker.iconUrl != null) {
                if (other) {
                    selectedMarker!!.setIcon(createNormalIcon(selectedMarker!!.tag as MapMarker))
                }
                marker.setIcon(cachedMarkerIcon(tappedMarker.iconUrl, true))
                selectedMarker = marker
            } else {
                if (other) {
                    selectedMarker!!.setIcon(createNormalIcon(selectedMarker!!.tag as MapMarker))
                }
                marker.setIcon(createSelectedIcon(tappedMarker.iconRes))
                selectedMarker = marker
            }
            false
        }
    }

    /**
     * Registers the listeners and applies the current padding before the map is published, so
     * queued jobs run against a configured map.
     */
    private val configureMap: (GoogleMap) -> Unit = { googleMap ->
        googleMap.run {
            uiSettings.setAllGesturesEnabled(true)
            uiSettings.setMapToolbarEnabled(false)
            setOnCameraMoveStartedListener { onCameraMoveStarted(it) }
            setOnMarkerClickListener { onMarkerClicked(it) }
            setIndoorEnabled(false)
            setPadding(this@LifecycleMapView.padding.left, padding.top, padding.right, padding.bottom)
        }

        googleMapSubject.onNext(googleMap)
    }

    private val notifyLowMemory: () -> Unit = {
        Logger.debug("onViewLowMemory")
        onLowMemory()
    }

    /**
     * A null listener still installs an idle listener; it then does nothing.
     */
    private fun setCameraIdleListener(cameraChangeListener: ((LatLng) -> Unit)?): (GoogleMap) -> Unit = { map ->
        map.setOnCameraIdleListener {
            cameraChangeListener?.invoke(map.cameraPosition.target)
        }
    }

    /**
     * Changes the shared padding object, so a later reapply keeps this bottom value.
     */
    private fun applyBottomPadding(paddingValue: Int): (GoogleMap) -> Unit = { map ->
        padding.bottom = paddingValue
        map.setPadding(padding.left, padding.top, padding.right, padding.bottom)
    }

    private fun applyLocationSource(locationSource: LocationUpdateSource): (GoogleMap) -> Unit = { map ->
        map.setLocationSource(locationSource)
    }

    /**
     * The 0.5/0.5 anchor centres the icon on the coordinate; the tag lets onMarkerClicked recover
     * the MapMarker.
     */
    private fun addMarker(icon: BitmapDescriptor?): (MapMarker, GoogleMap) -> Unit = { mapMarker, map ->
        val marker = map.addMarker(
            MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(LatLng(mapMarker.latitude, mapMarker.longitude))
                .icon(icon)
        )
        marker?.tag = mapMarker
    }

    private val logMarkerError: (Throwable) -> Unit = { Logger.debug("Error adding markers") }

    /**
     * Each call clears the map and redraws the whole list. A URL icon takes precedence over the
     * resource icon, and selection decides the size: a marker whose storeId matches
     * selectedStoreId and has a URL gets cachedMarkerIcon(url, true).
     */
    private fun addMarkersToMap(markersEnabled: Boolean, mapMarkers: List<MapMarker>): (GoogleMap) -> Unit = { googleMap ->
        this.markersEnabled = markersEnabled
        clearMarkers(googleMap)
        for (mapMarker in mapMarkers) {
            val isSelected = mapMarker.storeId == selectedStoreId
            val url = mapMarker.iconUrl
            val markerIcon = when {
                url != null -> cachedMarkerIcon(url, isSelected)
                isSelected -> createSelectedIcon(mapMarker.iconRes)
                else -> createIcon(mapMarker.iconRes)
            }
            addMarker(markerIcon)(mapMarker, googleMap)
        }
    }

    /**
     * GoogleMap.clear removes every marker, so the stored Marker no longer exists; selectedStoreId
     * is kept for the redraw.
     */
    private val clearMarkers: (GoogleMap) -> Unit = { googleMap ->
        googleMap.clear()
        selectedMarker = null
    }

    /**
     * The built-in location button is always hidden. Turning MyLocation on needs
     * ACCESS_FINE_LOCATION; without it, only a warning is logged and the map is left as it was.
     */
    private fun applyMyLocationEnabled(enableMyLocation: Boolean): (GoogleMap) -> Unit = { googleMap ->
        googleMap.uiSettings.setMyLocationButtonEnabled(false)
        if (enableMyLocation) {
            val grantStatus = androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
            if (grantStatus == PackageManager.PERMISSION_GRANTED) {
                googleMap.setMyLocationEnabled(true)
                // A granted enable also turns auto-centering back on, undoing an earlier drag.
                autoCenterEnabled = true
            } else {
                Logger.warn(
                    "ACCESS_FINE_LOCATION permission was not granted, " +
                            "cannot enable MyLocation on Map"
                )
            }

        } else {
            googleMap.setMyLocationEnabled(false)
        }
    }

    /**
     * Set from each addMapMarkers call; while false, taps are consumed without changing the
     * selection.
     */
    @Volatile
    private var markersEnabled = true

    /**
     * Replaces any earlier move of this kind. Because the subject replays the map, a move
     * requested before the map is ready happens once it is.
     */
    fun moveToLocation(latLng: LatLng) {
        disposables.putJob(MapJobType.MOVE_TO_LOCATION, googleMapSubject.subscribe({ moveCameraTo(latLng, it) }, logMoveToLocationError))
    }

    fun moveToLocationAnimated(latLng: LatLng) {
        disposables.putJob(MapJobType.MOVE_TO_LOCATION_ANIMATED, googleMapSubject.subscribe { animateCameraTo(latLng, it) })
    }

    /**
     * Initialise this MapView and configure the map once it is ready.
     */
    fun initialize(savedInstanceState: Bundle?) {
        // MapView needs onCreate before getMapAsync, so the map is only requested after the view
        // is created.
        onCreate(savedInstanceState)
        getMapAsync(configureMap)
    }

    /**
     * Notify this MapView that the operating system is in a low memory state.
     */
    fun notifyLowMemoryState() {
        notifyLowMemory()
    }

    /**
     * Save this MapViews state.
     */
    fun saveState(outState: Bundle) {
        Logger.debug("onViewSaveInstanceState")
        onSaveInstanceState(outState)
    }

    /**
     * A newer call disposes an unfinished earlier one under ADD_MAP_MARKERS, so only the latest
     * list gets drawn.
     */
    @SuppressLint("CheckResult")
    fun addMapMarkers(mapMarkers: List<MapMarker>, markersEnabled: Boolean) {
        // Both sizes of each URL icon are loaded on the io scheduler before the markers are added on
        // the main thread, so cachedMarkerIcon's blocking loads stay off it, there and on a tap.
        disposables.putJob(
            MapJobType.ADD_MAP_MARKERS, googleMapSubject
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnNext { mapMarkers.forEach { marker -> marker.iconUrl?.let { cachedMarkerIcon(it, false); cachedMarkerIcon(it, true) } } }
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(addMarkersToMap(markersEnabled, mapMarkers), logMarkerError)
        )
    }

    fun setCameraChangeListener(cameraChangeListener: ((LatLng) -> Unit)?) {
        disposables.putJob(
            MapJobType.SET_MAP_CHANGE_LISTENER,
            googleMapSubject.subscribe(setCameraIdleListener(cameraChangeListener))
        )
    }

    fun setGoogleMapPaddingBottom(paddingBottom: Int) {
        disposables.putJob(
            MapJobType.SET_MAP_PADDING_BOTTOM,
            googleMapSubject.subscribe(applyBottomPadding(paddingBottom), logMarkerError)
        )
    }

    /**
     * Set the [LocationUpdateSource] for the map.  The
     * [LocationUpdateSource] set, will receive requests to set up location
     * updates for the map.
     */
    fun setLocationSource(locationSource: LocationUpdateSource) {
        // The first job hands the source to the map once it is ready.
        disposables.putJob(
            MapJobType.LOCATION_LISTENER,
            googleMapSubject.subscribe(applyLocationSource(locationSource))
        )
        // This job subscribes to the location stream directly, not through the map subject, so
        // locations can arrive early; moveToLocationAnimated then queues the camera move until the
        // map exists.
        disposables.putJob(
            MapJobType.LOCATION_UPDATED,
            locationSource.observeLocation().subscribe(onLocationReceived)
        )
    }

    fun setOnMapDragListener(listener: () -> Unit) {
        mapDragListener = listener
    }

    fun setOnMarkerClickListener(listener: (String) -> Unit) {
        markerClickListener = listener
    }
    /**
     * Enable this Map to show a blue dot as to represent the current users location.
     *
     * @param enableMyLocation Whether to enable this Maps MyLocation feature.
     */
    fun enableMyLocation(enableMyLocation: Boolean) {
        disposables.putJob(
            MapJobType.ENABLE_MY_LOCATION,
            googleMapSubject.subscribe(applyMyLocationEnabled(enableMyLocation))
        )
    }

    /**
     * Each lifecycle callback logs and forwards to MapView's method of the same name; destroy does
     * not dispose jobs, detaching does.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        Logger.debug("onViewDestroyed")
        onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the registry as well means later setter calls start new jobs instead of
        // disposing ones that are already gone.
        disposables.disposeAll()
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger.debug("onViewPaused")
        onPause();

    }

    override fun onResume(owner: LifecycleOwner) {
        Logger.debug("onViewResumed")
        onResume();
    }

    override fun onStart(owner: LifecycleOwner) {
        Logger.debug("onViewStarted")
        onStart()
    }

    override fun onStop(owner: LifecycleOwner) {
        Logger.debug("onViewStopped")
        onStop()
    }

    /**
     * Only bottom is mutable, because only the bottom padding is ever changed after construction.
     */
    private class GoogleMapPadding(
        val left: Int,
        val top: Int,
        val right: Int,
        var bottom: Int
    ) {

        /**
         * Two paddings are equal when all four sides match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoogleMapPadding) return false
            if (left != other.left) return false
            if (top != other.top) return false
            if (right != other.right) return false
            return bottom == other.bottom
        }

        override fun hashCode(): Int {
            var result = left
            result = 31 * result + top
            result = 31 * result + right
            result = 31 * result + bottom
            return result
        }

        override fun toString(): String {
            return "GoogleMapPadding(left=$left, top=$top, right=$right, bottom=$bottom)"
        }
    }

    internal class DisposableRegistry {

        private val jobs = HashMap<MapJobType, Disposable>()

        /**
         * Disposing the job already held for this type before storing the new one keeps at most
         * one live subscription per type.
         */
        fun putJob(jobType: MapJobType, disposable: Disposable) {
            val previousJob = jobs[jobType]
            if (previousJob != null) {
                previousJob.dispose()
            }
            jobs[jobType] = disposable
        }

        fun disposeAll() {
            for (disposable in jobs.values) {
                disposable.dispose()
            }
            jobs.clear()
        }

    }

    /**
     * Registry keys. Jobs of one type replace each other, while jobs of different types run side
     * by side.
     */
    internal enum class MapJobType {

        ADD_MAP_MARKERS,
        ENABLE_MY_LOCATION,
        LOCATION_LISTENER,
        LOCATION_UPDATED,
        MOVE_TO_LOCATION,
        MOVE_TO_LOCATION_ANIMATED,
        SET_MAP_CHANGE_LISTENER,
        SET_MAP_PADDING_BOTTOM,
        SET_MAP_PADDING_TOP,
        LOAD_CUSTOM_ICON

    }
}
