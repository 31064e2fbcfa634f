/*
 * Reports the coarse location permission state to analytics as one of three values, checked in
 * order: granted gives "on", a stored earlier denial gives "off", and anything else gives
 * "not_set".
 */
package app.vouchers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsEvent
import app.analytics.CompositeAnalyticsTracker
import app.storage.LocalStorage

class LocationPermissionTracker(
    private val context: Context,
    private val compositeAnalyticsTracker: CompositeAnalyticsTracker,
    private val localStorage: LocalStorage
) {
    fun trackLocationPermission() {
        // The grant check comes first, so a stored denial is ignored once permission is granted.
        val value = if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            "on"
        } else if (localStorage.hasDeniedLocationPermission()) {
            "off"
        } else {
            "not_set"
        }
        compositeAnalyticsTracker.track(AnalyticsEvent.LocationPermissionEvent(value))
    }

    companion object
}
