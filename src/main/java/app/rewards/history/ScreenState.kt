/*
 * Sealed base for screen states, so its subclasses stay within this package and module.
 */
package app.rewards.history

sealed class ScreenState
