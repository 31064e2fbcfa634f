package app.map.padding

import android.location.Location
import androidx.lifecycle.DefaultLifecycleObserver as h_2
import com.google.android.gms.maps.LocationSource
import io.reactivex.rxjava3.core.Observable

interface MapLocationSource : LocationSource, h_2 {
    fun observeLocation(): Observable<Location>
}
