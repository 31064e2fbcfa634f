package app.ui2

import android.app.Activity
import android.content.Intent
import logging.Logger

/**
 * A RuntimeException raised while starting the activities is logged instead of thrown to the
 * caller.
 */
fun Activity.startActivities(intentArray: Array<Intent>) {
    try {
        startActivities(intentArray)
    } catch (e: RuntimeException) {
        Logger.instance.error(e)
    }
}
