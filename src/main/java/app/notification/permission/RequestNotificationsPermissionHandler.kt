/*
 * Creates an observer from the activity result registry and attaches it to the lifecycle owner.
 * Each request then goes to that observer, and its boolean result is turned into onGranted or
 * onDenied.
 */
package app.notification.permission

import android.app.Activity
import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner
import uk.co.renmerex.coremodule.notification.permissions.RequestNotificationsPermissionsObserver

class RequestNotificationsPermissionHandler(
    private val observerFactory: RequestNotificationsPermissionsObserverFactory,
) : NotificationPermissionHandler {

    /**
     * Only observeLifecycle sets this, so requesting earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionsObserver: RequestNotificationsPermissionsObserver

    override fun observeLifecycle(
        lifecycleOwner: LifecycleOwner,
        activityResultRegistry: ActivityResultRegistry,
    ) {
        permissionsObserver = observerFactory.createObserver(activityResultRegistry)
        lifecycleOwner.lifecycle.addObserver(permissionsObserver)
    }

    override fun requestPermission(activity: Activity, callback: NotificationPermissionHandler.PermissionCallback) {
        permissionsObserver.requestPermission { status ->
            if (status) {
                callback.onGranted()
            } else {
                callback.onDenied()
            }
        }
    }
}
