/*
 * Looks up a platform dimension by name at run time.
 */
package uikit

import android.app.Activity

/** The height of the status bar in pixels, the system's `status_bar_height` dimension (0 where it has none). */
fun getStatusBarHeight(activity: Activity): Int {
    val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when nothing matches, and reading that id would throw
    // Resources.NotFoundException.
    return if (resourceId > 0) activity.resources.getDimensionPixelSize(resourceId) else 0
}
