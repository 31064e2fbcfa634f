/*
 * Builds the settings screen as one ordered list of entries: section markers and items in a fixed
 * order, then a version entry, optional developer entries and a version-code title last.
 */
package settings

import app.resources2.StringProvider
import app.resources4.ErrorCodes
import settings.model.SettingsEntries
import settings.model.SettingsEntry
import settings.model.SettingsItems
import settings.model.SettingsSections

/**
 * showDevSettings is fixed at construction, so showing or hiding developer entries needs a new
 * instance.
 */
class SettingsConfig(
    private val showDevSettings: Boolean,
    private val stringProvider: StringProvider,
) {
    fun buildSettings(
        currentVersionCode: Int,
        currentVersionName: String,
        updateAvailable: Boolean,
    ): List<SettingsEntry> {
        // Dev entries are null when disabled and get dropped from the list.
        return listOfNotNull(
            SettingsSections.Header,
            SettingsItems.Appearance,
            SettingsItems.Language,
            SettingsItems.Notifications,
            SettingsItems.Privacy,
            SettingsItems.Storage,
            SettingsSections.Divider,
            SettingsItems.Backup,
            SettingsSections.Spacer,
            SettingsItems.Sound,
            SettingsSections.Footer,
            SettingsItems.Display,
            SettingsItems.About,
            SettingsItems.Help,
            SettingsItems.Account,
            SettingsSections.Separator,
            SettingsEntries.Version(currentVersionName, updateAvailable),
            if (showDevSettings) SettingsSections.DevSettings else null,
            if (showDevSettings) SettingsItems.DevTools else null,
            SettingsEntries.Title(stringProvider.format(ErrorCodes.versionCodeFormat, currentVersionCode)),
        )
    }
}
