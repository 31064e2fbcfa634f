/*
 * Checks whether any installed activity can handle an intent.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

@SuppressLint("QueryPermissionsNeeded")
fun Context.canResolveIntent(intent: Intent, defaultAppsOnly: Boolean = false): Boolean {
    // With defaultAppsOnly, only activities matching MATCH_DEFAULT_ONLY count. Otherwise
    // resolveActivity must return a component.
    return if (defaultAppsOnly) {
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .isNotEmpty()
    } else {
        intent.resolveActivity(packageManager) != null
    }
}
