/*
 * Feeds fixes from a LocationTracker stream into the Google Maps LocationSource contract and also
 * republishes each fix to anyone using observeLocation. activate stores the map's listener and
 * subscribes. deactivate and onPause drop the subscription, and onResume subscribes again only
 * while a listener is still stored. Each fix goes first to the map listener and then to the
 * subject.
 */
package uk.co.garletra.locationmodule

import android.annotation.SuppressLint
import android.location.Location
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.LocationSource.OnLocationChangedListener
import logging.Logger
import app.map.padding.MapLocationSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.location.user.LocationTracker

class UserLocationSourceImpl(
    private val userLocationProvider: LocationTracker
) : MapLocationSource {

    private var onLocationChangedListener: OnLocationChangedListener? = null

    private val disposables = CompositeDisposable()

    /**
     * A PublishSubject replays nothing, so a subscriber to observeLocation gets only the fixes
     * emitted after it subscribes.
     */
    private val locationSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<Location>()

    @SuppressLint("MissingPermission")
    private fun startListening(listener: OnLocationChangedListener) {
        Logger.debug("startListening")
        disposables.add(
            userLocationProvider.execute()
                .subscribe { location ->
                    listener.onLocationChanged(location)
                    locationSubject.onNext(location)
                }
        )
    }

    private fun stopListening() {
        Logger.debug("stopListening")
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // startListening can add to it again; dispose() would make it reject new ones.
        disposables.clear()
    }

    override fun activate(locationListener: OnLocationChangedListener) {
        Logger.debug("activate")
        onLocationChangedListener = locationListener
        startListening(locationListener)
    }

    override fun deactivate() {
        Logger.debug("deactivate")
        stopListening()
        // Cleared after stopping, so a later onResume finds null and does not restart tracking for
        // a map that has deactivated.
        onLocationChangedListener = null
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger.debug("onPause")
        stopListening()
    }

    override fun onResume(owner: LifecycleOwner) {
        Logger.debug("onResume")
        // The listener is null before activate or after deactivate, and then nothing subscribes.
        onLocationChangedListener?.let { startListening(it) }
    }

    override fun observeLocation(): Observable<Location> = locationSubject
}
