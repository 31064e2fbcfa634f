/*
 * Thin wrapper over Context.getString, so callers can format resource strings without holding a
 * Context.
 */
package app.express.notification

import android.content.Context

/** The app's texts for the notifications it posts. */
class ContextManager(private val context: Context) {
    fun getString(resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)
}
