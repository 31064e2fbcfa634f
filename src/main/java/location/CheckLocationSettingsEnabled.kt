/*
 * Asks the settings observer whether location services are on, and turns its Boolean answer into
 * onLocationEnabled or onLocationDisabled on the callback.
 */
package location

import android.app.Activity
import locationpermissions.LocationPermissions.Callback
import uk.co.garletra.locationmodule.permissions.RequestLocationSettingsObserver

class CheckLocationSettingsEnabled {

    fun checkSettings(
        activity: Activity,
        settingsObserver: RequestLocationSettingsObserver,
        callback: Callback,
    ) = settingsObserver.checkLocationSettings(activity) {
        if (it) callback.onLocationEnabled() else callback.onLocationDisabled()
    }

}
