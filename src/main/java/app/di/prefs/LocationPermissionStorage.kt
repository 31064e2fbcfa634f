/*
 * Contract for saving and reading whether location permission was denied.
 */
package app.di.prefs

interface LocationPermissionStorage {

    fun setDeniedLocationPermission(hasDenaiedPermission: Boolean)

    fun hasDeniedLocationPermission(): Boolean
}
