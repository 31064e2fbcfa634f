/*
 * Remembers in SharedPreferences whether the user denied location permission, for
 * DeniedLocationPermissionStorage.
 */
package app.di.prefs

import android.content.SharedPreferences
import storage.DeniedLocationPermissionStorage

class LocationPermissionPreferences(
    private val sharedPreferences: SharedPreferences,
) : DeniedLocationPermissionStorage {

    override fun setDeniedLocationPermission(hasDenaiedPermission: Boolean) {
        sharedPreferences.edit()
            .putBoolean(HAS_DENAIED_LOCATION_PERMISSION, hasDenaiedPermission)
            .apply()
    }
    /**
     * Reads false until a denial is stored, so a fresh install counts as not denied.
     */
    override fun hasDeniedLocationPermission(): Boolean =
        sharedPreferences.getBoolean(HAS_DENAIED_LOCATION_PERMISSION, false)

    companion object {
        // The stored key is "HAS_DENIED_LOCATION_PERMISSION"; renaming it loses values already
        // saved.
        private const val HAS_DENAIED_LOCATION_PERMISSION = "HAS_DENIED_LOCATION_PERMISSION"
    }
}
