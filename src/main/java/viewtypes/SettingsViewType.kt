/*
 * Distinct Int view types, 0 to 3, one per kind of settings row.
 */
package viewtypes

/** The view types of the settings screen's rows (settings.ui.SettingsAdapter). */
object SettingsViewType {
    const val TITLE = 0
    const val CARD = 1
    const val LOGOUT = 2
    const val UPDATE_AVAILABLE = 3
}
