/*
 * Screen state whose isVisible flag, false by default, is set to true when refresh fails.
 */
package app.rewards.history

data class UIError(
    var isVisible : Boolean = false
) : ScreenState()
