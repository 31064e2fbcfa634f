package app.map.padding

import android.location.Location
import androidx.lifecycle.h_2
import com.google.android.gms.maps.LocationSource
import tl.p_2

interface MapLocationSource : LocationSource, h_2 {
    fun observeLocation(): p_2<Location>
}
