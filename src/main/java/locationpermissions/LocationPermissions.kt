/*
 * Declares the contract only: the screen decides when each method is called, and the
 * implementation reports progress through Callback. Callback's methods cover Play services
 * availability, the permission outcome and the location-settings outcome.
 */
package locationpermissions

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner

/**
 * Asks for the location permission and location settings a screen needs (location.LocationPermissionHandler):
 * [register] before the screen starts, [request] when it wants the location, [onActivityResult]
 * with a result the screen receives (true when it was the Play services resolution's).
 */
interface LocationPermissions {

    fun register(owner: LifecycleOwner, registry: ActivityResultRegistry)

    fun request(activity: Activity, callback: Callback)

    /**
     * A false return means the result did not come from the resolution, and the screen handles it
     * itself.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int): Boolean

    /** The steps of a request, told to the screen that asked. */
    interface Callback {
        fun onApiAvailable()

        fun onApiUnavailable()

        /** The permission was refused before: [retry] asks again once the user has read why. */
        fun showRationale(retry: () -> Unit)

        fun onPermissionDenied()

        fun onCheckingSettings()

        fun onLocationEnabled()

        fun onLocationDisabled()
    }
}
