/*
 * Makes the activity window edge-to-edge and keeps the view padded through every insets change.
 */
package app.resources

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Draws a screen edge to edge: the activity's window lays out behind the system bars, and the
 * given view is padded by the bars' insets so its content stays clear of them.
 */
object InsetsHelper {

    fun applyInsets(view: View, activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        // The paddings are captured once, outside the listener, so each pass adds to the
        // originals. For example, a top padding of 16 plus a 24 px bar stays 40 on every pass.
        val top = view.paddingTop
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = top + bars.top, bottom = bottom + bars.bottom)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        ViewCompat.requestApplyInsets(view)
    }
}
