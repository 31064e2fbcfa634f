/*
 * Screen state holding a throwable, defaulting to a new Throwable.
 */
package app.rewards.history

data class GlobalError(val throwable: Throwable = Throwable()) : ScreenState()
