/*
 * Builds RequestLocationSettingsObserver instances for a registry, each sharing the single
 * LocationRequest given to the constructor.
 */
package location

import androidx.activity.result.ActivityResultRegistry
import com.google.android.gms.location.LocationRequest
import uk.co.garletra.locationmodule.permissions.RequestLocationSettingsObserver

class SettingsObserverFactory(private val locationRequest: LocationRequest) {
    fun createSettingsObserver(registry: ActivityResultRegistry) =
        RequestLocationSettingsObserver(registry, locationRequest)
}
