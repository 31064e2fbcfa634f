/*
 * Sends preview errors and warnings to Android Log under one fixed tag; only warn's throwable may
 * be left out.
 */
package preview

import android.util.Log

class PreviewLogger {
    companion object {
        private const val TAG = "PreviewLogger"

        internal fun error(message: String, e: Throwable?) {
            Log.e(TAG, message, e)
        }

        internal fun warn(message: String, e: Throwable? = null) {
            Log.w(TAG, message, e)
        }
    }
}
