/*
 * Animations count as enabled unless the global animator duration scale is zero.
 */
package app.animation2

import android.content.Context
import android.provider.Settings

fun Context.isSystemAnimationEnabled(): Boolean {
    return Settings.Global.getFloat(this.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) > 0
}
