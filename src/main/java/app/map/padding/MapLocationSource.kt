/*
 * A map LocationSource that also observes lifecycle events and exposes locations as an Rx
 * Observable.
 */
package app.map.padding

import android.location.Location
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.gms.maps.LocationSource
import io.reactivex.rxjava3.core.Observable

interface MapLocationSource : LocationSource, DefaultLifecycleObserver {
    fun observeLocation(): Observable<Location>
}
