/*
 * Maps the screen's densityDpi to a drawable folder name with a trailing slash. The ranges overlap
 * at their ends, so the first matching branch wins: 640 gives xxxhdpi, 480 gives xxhdpi, and
 * anything below 240 gives mdpi.
 */
package app.offers.image

import android.content.Context

class DrawableDensitySelector(
    private val context: Context
) {
    // mdpi        160 dpi
    // hdpi        240 dpi
    // xhdpi       320 dpi
    // xxhdpi      480 dpi
    // xxxhdpi     640 dpi
    val path
        get() = when (context.resources.displayMetrics.densityDpi) {
            in 640..Int.MAX_VALUE -> "drawable-xxxhdpi/"
            in 480..640 -> "drawable-xxhdpi/"
            in 320..480 -> "drawable-xhdpi/"
            in 240..320 -> "drawable-hdpi/"
            else -> "drawable-mdpi/"
        }

    private companion object
}
