/*
 * Launches the permission request through the observer and routes its Boolean result. A grant
 * continues to the location settings step, and a denial ends the flow with onPermissionDenied.
 */
package location

import android.app.Activity
import locationpermissions.LocationPermissions.Callback
import uk.co.garletra.locationmodule.permissions.RequestLocationPermissionsObserver
import uk.co.garletra.locationmodule.permissions.RequestLocationSettingsObserver

class RequestLocationPermissions(
    private val onLocationPermissionGranted: RequestLocationSettings,
) {

    fun requestPermissions(
        activity: Activity,
        permissionsObserver: RequestLocationPermissionsObserver,
        settingsObserver: RequestLocationSettingsObserver,
        callback: Callback,
    ) = permissionsObserver.requestPermissions {
        // The activity, settings observer and callback captured here are used when the result
        // arrives, not when the request starts.
        if (it) {
            onLocationPermissionGranted.enableLocationSettings(activity, settingsObserver, callback)
        } else {
            callback.onPermissionDenied()
        }
    }

}
