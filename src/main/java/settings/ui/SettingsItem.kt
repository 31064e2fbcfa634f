/*
 * Models each settings row as a sealed subtype; the adapter chooses a layout by subtype and
 * compares rows by data-class equality.
 */
package settings.ui

sealed class SettingsItem {
    data class TitleItem(val title: Int) : SettingsItem()
    data class SettingsCardItem(val title: Int) : SettingsItem()
    data class CardNumber(val cardNumber: String) : SettingsItem()
    data class LogoutItem(val versionNameAndBuildInfo: String) : SettingsItem()
    data class UpdateAvailableItem(val title: String, val updateAvailable: Boolean) : SettingsItem()
}
