/*
 * Forwards log calls above debug priority to Crashlytics, recording throwables as exceptions and
 * logging plain messages otherwise.
 */
package logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber as Logger

internal class CrashlyticsTree(
    private val firebaseCrashlytics: FirebaseCrashlytics
) : Logger.Tree() {
    override fun log(
        priority: Int,
        tag: String?,
        message: String,
        throwable: Throwable?
    ) {
        // Verbose and debug calls stop here because their priorities are at or below DEBUG.
        if (priority <= Log.DEBUG) {
            return
        }

        // When a throwable is given, its message is not sent.
        if (throwable != null) {
            firebaseCrashlytics.recordException(throwable)
        } else {
            firebaseCrashlytics.log(message)
        }
    }
}
