package app.di.prefs

/**
 * Carries a single on/off value.
 */
interface ToggleStore {
    var isEnabled: Boolean
}
