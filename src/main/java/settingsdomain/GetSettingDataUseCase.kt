/*
 * Builds the list in one listOfNotNull call, so the two conditional rows drop out as nulls while
 * every other row is fixed.
 */
package settingsdomain

import app.di.prefs.UserSessionStore
import app.resources4.ErrorCodes
import settings.ui.SettingsItem
import javax.inject.Inject

/**
 * The rows of the settings screen, in screen order: the loyalty card number (when the session has
 * one), a card per screen SettingsViewModel routes to (offers are left out: this version's
 * navigator refuses them), the update row while an update is to be shown in settings, and the
 * logout row with the version name and build number.
 */
class GetSettingDataUseCase @Inject constructor(
    private val userSessionStore: UserSessionStore,
) {
    /**
     * An empty card number drops the card row. The logout label joins name and code, e.g. version
     * "5.2.0" and code 512 give "5.2.0 (512)". The update row gets the same version name and true.
     */
    fun execute(currentVersionCode: Int, currentVersionName: String, updateAvailable: Boolean): List<SettingsItem> =
        listOfNotNull(
            userSessionStore.cardNumber.takeIf { it.isNotEmpty() }?.let { SettingsItem.CardNumber(it) },
            SettingsItem.SettingsCardItem(ErrorCodes.account),
            SettingsItem.SettingsCardItem(ErrorCodes.changeEmail),
            SettingsItem.SettingsCardItem(ErrorCodes.changePassword),
            SettingsItem.SettingsCardItem(ErrorCodes.paymentCards),
            SettingsItem.SettingsCardItem(ErrorCodes.quaviNor),
            SettingsItem.SettingsCardItem(ErrorCodes.rewards),
            SettingsItem.SettingsCardItem(ErrorCodes.faq),
            SettingsItem.SettingsCardItem(ErrorCodes.legal),
            SettingsItem.SettingsCardItem(ErrorCodes.cookies),
            if (updateAvailable) SettingsItem.UpdateAvailableItem(currentVersionName, true) else null,
            SettingsItem.LogoutItem("$currentVersionName ($currentVersionCode)"),
        )
}
