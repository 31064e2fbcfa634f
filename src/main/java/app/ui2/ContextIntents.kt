/*
 * Context helpers for launching intents. They check whether an intent resolves, return a context
 * carrying the per-app language on older APIs, and start activities as the root of a fresh task.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import logging.Logger

fun Context.canHandleIntent(intent: Intent, defaultAppsOnly: Boolean = false): Boolean =
    if (defaultAppsOnly) {
        // MATCH_DEFAULT_ONLY keeps only activities declaring CATEGORY_DEFAULT, which are the ones
        // an implicit startActivity can launch.
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .isNotEmpty()
    } else {
        intent.resolveActivity(packageManager) != null
    }

// Below API 33 the per-app language has to be applied to the context manually.
fun Context.asLocalizedContext(): Context =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.getContextForLanguage(this)
    } else {
        this
    }

fun Context.startActivitiesInNewTask(vararg intents: Intent) {
    // Only the first intent gets CLEAR_TASK and NEW_TASK, so it replaces the existing task and the
    // rest stack above it. An empty call fails here, before the try.
    intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivitiesSafely(arrayOf(*intents))
}

fun Context.startActivityInNewTask(intent: Intent) {
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
    // This launch has no try, so a failure propagates, unlike startActivitiesInNewTask.
    startActivity(intent)
}

private fun Context.startActivitiesSafely(intentArray: Array<Intent>) {
    try {
        startActivities(intentArray)
    } catch (e: RuntimeException) {
        Logger.instance.error(e)
    }
}
