/*
 * Callback reporting whether a font load succeeded.
 */
package ui.font

interface FontLoadListener {
    fun onLoaded(success: Boolean)
}
