/*
 * Decides the next step from the current fine-location permission state. If the permission is
 * granted, the flow goes straight to the settings step. Otherwise the permission is requested,
 * after a rationale when the system recommends one. Both paths end in RequestLocationSettings, so
 * the same activity, observers and callback are passed through unchanged.
 */
package location

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import locationpermissions.LocationPermissions.Callback
import uk.co.garletra.locationmodule.permissions.RequestLocationPermissionsObserver
import uk.co.garletra.locationmodule.permissions.RequestLocationSettingsObserver

class CheckLocationPermissionGranted(
    private val requestLocationPermissions: RequestLocationPermissions,
    private val onLocationPermissionGranted: RequestLocationSettings,
) {

    fun checkPermissions(
        activity: Activity,
        permissionsObserver: RequestLocationPermissionsObserver,
        settingsObserver: RequestLocationSettingsObserver,
        callback: Callback,
    ) = when {
        // Only fine location is checked, so a grant of coarse location alone still falls through
        // to a rationale or a new request.
        ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED -> {
            onLocationPermissionGranted.enableLocationSettings(activity, settingsObserver, callback)
        }

        // The rationale is shown first; the permission is requested once it is dismissed
        isFineLocationGranted(activity) -> {
            callback.showRationale {
                requestLocationPermissions.requestPermissions(
                    activity, permissionsObserver, settingsObserver, callback
                )
            }
        }

        else -> requestLocationPermissions.requestPermissions(
            activity, permissionsObserver, settingsObserver, callback
        )
    }

    /**
     * Returns shouldShowRequestPermissionRationale for fine location. This is true after an
     * earlier denial that did not block further prompts.
     */
    private fun isFineLocationGranted(activity: Activity): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        )
}
