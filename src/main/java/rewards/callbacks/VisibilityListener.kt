/*
 * Reports visibility changes as a boolean, plus the inherited reset callback.
 */
package rewards.callbacks

interface VisibilityListener: BaseListener {
    fun onVisibilityChanged(isVisible: Boolean)
}
