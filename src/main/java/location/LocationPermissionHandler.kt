/*
 * Wires the whole location flow together. register creates both result observers and attaches them
 * to the owner's lifecycle. request then checks Play services and, if they are available, hands
 * off to the permission check. register must run before request, because the permission step reads
 * the lateinit observers.
 */
package location

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import locationpermissions.LocationPermissions
import locationpermissions.LocationPermissions.Callback
import uk.co.garletra.locationmodule.permissions.RequestLocationPermissionsObserver
import uk.co.garletra.locationmodule.permissions.RequestLocationSettingsObserver

/**
 * Handles requesting location permissions and observing changes to the location services
 * enabled state.
 */
class LocationPermissionHandler(
    private val checkApiAvailableUseCase: CheckApiAvailable,
    private val settingsObserverFactory: SettingsObserverFactory,
    private val permissionsObserverFactory: PermissionObserverFactory,
    private val checkLocationPermissionGranted: CheckLocationPermissionGranted,
) : LocationPermissions {

    private lateinit var permissionsObserver: RequestLocationPermissionsObserver
    private lateinit var settingsObserver: RequestLocationSettingsObserver

    /**
     * Each call builds new observers and adds them to the lifecycle. Observers added by an earlier
     * call are not removed here.
     */
    override fun register(owner: LifecycleOwner, registry: ActivityResultRegistry) {
        permissionsObserver = permissionsObserverFactory.createPermissionsObserver(registry)
        settingsObserver = settingsObserverFactory.createSettingsObserver(registry)
        owner.lifecycle.addObserver(permissionsObserver)
        owner.lifecycle.addObserver(settingsObserver)
    }

    private fun requestPermissions(callback: Callback, activity: Activity) {
        checkLocationPermissionGranted.checkPermissions(
            activity, permissionsObserver, settingsObserver, callback
        )
    }

    /**
     * onApiAvailable is reported before the permission check starts, so callers receive it even if
     * the permission is later denied.
     */
    override fun request(activity: Activity, callback: Callback) =
        this.checkApiAvailableUseCase.checkAvailability(activity) {
            if (it) {
                callback.onApiAvailable()
                requestPermissions(callback, activity)
            } else {
                callback.onApiUnavailable()
            }
        }

    /**
     * Forwards only to the Play services check. The result is true just for its resolution request
     * code, which lets callers route other codes elsewhere.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int) =
        checkApiAvailableUseCase.onActivityResult(requestCode, resultCode)


}
