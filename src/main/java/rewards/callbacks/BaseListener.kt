/*
 * Adds an onReset callback on top of Listener for the interfaces that extend it.
 */
package rewards.callbacks

interface BaseListener: Listener {
    fun onReset()
}
