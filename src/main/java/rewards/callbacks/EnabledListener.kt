/*
 * Reports changes to the enabled state as a boolean, plus the inherited reset.
 */
package rewards.callbacks

interface EnabledListener: BaseListener {
    fun onEnabledChanged(isEnabled: Boolean)
}
