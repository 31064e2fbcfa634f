/*
 * Asks the user for the notification-posting permission and reports whether it was granted. The
 * owner must add this as a lifecycle observer so that onCreate builds the launcher before
 * requestPermission runs. The answer arrives later, through onPermissionResult, at whichever
 * callback was stored last.
 */
package uk.co.renmerex.coremodule.notification.permissions

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class RequestNotificationsPermissionsObserver(
    private val registry: ActivityResultRegistry
) : DefaultLifecycleObserver {

    /**
     * Set only in onCreate, so calling requestPermission before then throws because the property
     * is still uninitialised.
     */
    private lateinit var launcher: ActivityResultLauncher<Array<String>>

    private var callback: ((hasPermission: Boolean) -> Unit)? = null

    override fun onCreate(owner: LifecycleOwner) {
        launcher = registry.register(
            "Notifications permission",
            owner,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { onPermissionResult(it) }
    }

    private fun onPermissionResult(map: Map<String, Boolean>) {
        callback?.invoke(map.getOrDefault(Manifest.permission.POST_NOTIFICATIONS, false))
    }

    fun requestPermission(callback: (hasPermission: Boolean) -> Unit) {
        this.callback = callback
        launcher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        callback = null
    }
}
