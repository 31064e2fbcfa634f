/*
 * Contract for asking for notification permission. In the shown implementation, observeLifecycle
 * must run before requestPermission, and the outcome comes back through PermissionCallback.
 */
package app.notification.permission

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner

interface NotificationPermissionHandler {
    fun observeLifecycle(
        lifecycleOwner: LifecycleOwner,
        activityResultRegistry: ActivityResultRegistry,
    )

    fun requestPermission(activity: Activity, callback: PermissionCallback)

    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }
}
