/*
 * Turns a color resource ID into a packed color int, using the held Context.
 */
package ui.color

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ColorResolver(private val context: Context) {

    fun resolveColor(@ColorRes color: Int): Int{
        return ContextCompat.getColor(context, color)
    }
}
