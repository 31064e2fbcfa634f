/*
 * Trims the text, then adds '#' unless it is already there: ' ff6600 ' becomes '#ff6600', and
 * '#FF6600' is kept as it is.
 */
package colors

/**
 * A colour as the content service gives it ("FF6600", "#FF6600", " #ff6600 ") in the
 * "#RRGGBB"/"#AARRGGBB" form android.graphics.Color.parseColor reads.
 */
fun String.toColor(): String {
    val value = trim()
    return if (value.startsWith("#")) value else "#$value"
}
