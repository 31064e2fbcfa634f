/*
 * A policy whose isEnabled returns true on every call.
 */
package app.storefinder.presentation

class AlwaysEnabledPolicy {
    fun isEnabled(): Boolean = true
}
