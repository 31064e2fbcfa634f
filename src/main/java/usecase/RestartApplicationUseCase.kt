/*
 * Relaunches the app's launch activity as the root of a new task, then finishes every activity of
 * the current activity's affinity.
 */
package usecase

import android.app.Activity
import android.content.Intent
import javax.inject.Inject

/**
 * Restarts the app from its launcher activity in a fresh task, so every screen is created again
 * (for example in the application locales just set).
 */
class RestartApplicationUseCase @Inject constructor() {

    fun execute(activity: Activity) {
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            ?: Intent(activity, activity::class.java)
        activity.startActivity(Intent.makeRestartActivityTask(launchIntent.component))
        activity.finishAffinity()
    }
}
