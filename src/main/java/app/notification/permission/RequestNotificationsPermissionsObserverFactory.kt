/*
 * Builds a RequestNotificationsPermissionsObserver for a given activity result registry; the
 * handler calls this on every observeLifecycle.
 */
package app.notification.permission

import androidx.activity.result.ActivityResultRegistry
import uk.co.renmerex.coremodule.notification.permissions.RequestNotificationsPermissionsObserver

class RequestNotificationsPermissionsObserverFactory {

    fun createObserver(activityResultRegistry: ActivityResultRegistry) =
        RequestNotificationsPermissionsObserver(activityResultRegistry)
}
