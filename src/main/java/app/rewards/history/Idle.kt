/*
 * Singleton view state carrying no data, a ViewState case.
 */
package app.rewards.history

object Idle : ViewState()
