/*
 * Starts the location settings step by telling the callback that settings are being checked, then
 * hands the actual check to CheckLocationSettingsEnabled.
 */
package location

import android.app.Activity
import locationpermissions.LocationPermissions.Callback
import uk.co.garletra.locationmodule.permissions.RequestLocationSettingsObserver

class RequestLocationSettings(
    private val checkLocationSettingsEnabled: CheckLocationSettingsEnabled,
) {

    fun enableLocationSettings(
        activity: Activity,
        settingsObserver: RequestLocationSettingsObserver,
        callback: Callback,
    ) = callback.onCheckingSettings().also {
        checkLocationSettingsEnabled.checkSettings(activity, settingsObserver, callback)
    }
}
