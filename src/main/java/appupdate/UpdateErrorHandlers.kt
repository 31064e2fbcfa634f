/*
 * A single-method interface, so a lambda can implement it. DEFAULT only logs a warning with the
 * activity's class name and the code; it ignores the recovery intent and starts nothing.
 */
package appupdate

import android.app.Activity
import android.content.Intent
import timber.log.Timber

/**
 * What the update screen does when Google Play services' security provider cannot be installed
 * or updated (see resources.install): the error code and the recovery intent, if any.
 */
fun interface UpdateErrorHandlers {
    fun onInstallFailed(activity: Activity, errorCode: Int, recoveryIntent: Intent?)

    companion object {
        /** Logs the failure; the screen carries on. */
        val DEFAULT = UpdateErrorHandlers { activity, errorCode, _ ->
            Timber.w("Security provider install failed on %s: %d", activity.localClassName, errorCode)
        }
    }
}
