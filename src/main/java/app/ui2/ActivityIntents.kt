package app.ui2

import android.app.Activity
import android.content.Intent
import timber.log.Timber

/**
 * A RuntimeException raised while starting the activities is logged instead of thrown to the
 * caller.
 */
fun Activity.startActivities(intentArray: Array<Intent>) {
    try {
        startActivities(intentArray)
    } catch (e: RuntimeException) {
        Timber.e(e)
    }
}
