/*
 * Singleton screen state carrying no data, one ScreenState case.
 */
package app.rewards.history

object Dismissed : ScreenState()
