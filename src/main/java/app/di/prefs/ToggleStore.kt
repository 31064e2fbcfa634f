/*
 * Declares a setter and getter pair for one boolean enabled state.
 */
package app.di.prefs

interface ToggleStore {
    fun setEnabled(isEnabled: Boolean)
    fun isEnabled(): Boolean
}
