/*
 * Implements SettingsItemsSource by building the ordered entry list from SettingsConfig and
 * handing it to SettingsItemFactory to become UI items.
 */
package settings

import settings.model.SettingsItemFactory
import settings.model.SettingsItemsSource
import settings.ui.SettingsItem

class SettingsItemsProvider(
    private val settingsConfig: SettingsConfig,
    private val settingsItemFactory: SettingsItemFactory,
) : SettingsItemsSource {
    override fun buildItems(
        currentVersionCode: Int,
        currentVersionName: String,
        updateAvailable: Boolean,
    ): List<SettingsItem> {
        // Version details pass straight through; whether developer entries appear is decided by
        // the config, not here.
        val entries = settingsConfig.buildSettings(
            currentVersionCode = currentVersionCode,
            currentVersionName = currentVersionName,
            updateAvailable = updateAvailable,
        )
        return settingsItemFactory.createItems(entries)
    }
}
