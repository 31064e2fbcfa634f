/*
 * Builds a RequestLocationPermissionsObserver for the given registry, so LocationPermissionHandler
 * gets a new one on each register.
 */
package location

import androidx.activity.result.ActivityResultRegistry
import uk.co.garletra.locationmodule.permissions.RequestLocationPermissionsObserver

class PermissionObserverFactory {
    fun createPermissionsObserver(registry: ActivityResultRegistry) =
        RequestLocationPermissionsObserver(registry)
}
