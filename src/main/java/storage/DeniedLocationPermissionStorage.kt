/*
 * A single flag: the setter records a refusal or clears it, and the query reads it back.
 */
package storage

/** Whether the user refused the location permission (app.di.prefs.LocationPermissionPreferences). */
interface DeniedLocationPermissionStorage {
    fun setDeniedLocationPermission(hasDenaiedPermission: Boolean)

    fun hasDeniedLocationPermission(): Boolean
}
