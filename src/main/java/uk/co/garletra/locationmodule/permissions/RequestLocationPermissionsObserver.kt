/*
 * Asks for fine and coarse location permission through an ActivityResultRegistry and reduces the
 * answer to a single yes/no for the caller. The launcher is a lateinit that onCreate sets, so the
 * lifecycle must reach onCreate before requestPermissions is called. requestPermissions stores the
 * callback and launches the request. The result map comes back to onPermissionResult, which counts
 * either grant as success. onDestroy drops the callback, so a result arriving afterwards reaches
 * no one.
 */
package uk.co.garletra.locationmodule.permissions

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger

class RequestLocationPermissionsObserver(
    private val registry: ActivityResultRegistry,
) : DefaultLifecycleObserver {

    private lateinit var launcher: ActivityResultLauncher<Array<String>>
    /**
     * Only the latest caller is held: a second requestPermissions before the first result replaces
     * the callback, and the first caller never gets an answer.
     */
    private var permissionCallback: ((Boolean) -> Unit)? = null

    private fun onPermissionResult(map: Map<String, @JvmSuppressWildcards Boolean>) {
        // A permission missing from the map counts as denied, so an empty map gives false.
        // Example: {FINE=false, COARSE=true} skips this branch, takes the next one and reports
        // true.
        if (map.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
            Logger.debug("Precise location access granted.")
            permissionCallback?.invoke(true)
        } else if (map.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
            Logger.debug("Only approximate location access granted.")
            permissionCallback?.invoke(true)
        } else {
            Logger.debug("No location access granted.")
            permissionCallback?.invoke(false)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Registered from onCreate because the registry must register against a LifecycleOwner
        // before that owner reaches STARTED.
        launcher =
            registry.register("Location permission", owner, ActivityResultContracts.RequestMultiplePermissions()) {
                onPermissionResult(it)
            }
    }

    fun requestPermissions(callback: (Boolean) -> Unit) {
        permissionCallback = callback
        // Throws UninitializedPropertyAccessException if onCreate has not run yet, because
        // launcher is lateinit.
        launcher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        permissionCallback = null
        Logger.debug("[BLOP] onDestroy - RequestLocationPermissionsObserver")
    }
}
