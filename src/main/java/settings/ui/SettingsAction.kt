/*
 * Enumerates two settings actions: changing email and contact preferences.
 */
package settings.ui

enum class SettingsAction {
    CHANGE_EMAIL,
    CONTACT_PREFERENCES
}
