/*
 * Requests a permission and reports the grant through a callback, or opens the permission
 * settings.
 */
package permissions

import android.app.Activity
import android.content.Context

interface PermissionRequester {
    fun requestPermission(context: Context, callback: (granted: Boolean) -> Unit)
    fun openPermissionSettings(activity: Activity)
}
