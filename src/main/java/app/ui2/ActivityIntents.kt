/*
 * Starts a stack of activities from an Activity and logs any RuntimeException from the launch
 * instead of throwing it.
 */
package app.ui2

import android.app.Activity
import android.content.Intent
import logging.Logger

fun startActivities(activity: Activity, intentArray: Array<Intent>) {
    try {
        activity.startActivities(intentArray)
    } catch (e: RuntimeException) {
        Logger.instance.error(e)
    }
}
