/*
 * Bridges the two interfaces. The abstract open methods are what a navigator implements, and every
 * SettingsNavigation call gets a default body that forwards to one of them. An implementation
 * therefore only writes the open methods.
 */
package settings

import settingsdomain.SettingsNavigation

/**
 * The settings screen's destinations as this version's navigator (app.di.screens.SettingsNavigator)
 * opens them; each row SettingsViewModel routes (SettingsNavigation) leads to one of them. Cookies
 * open the privacy policy; notifications and marketing the contact preferences; the version row the
 * developer settings; the account row the delete-account screen. The logout confirmation is the
 * view model's own dialog, so confirming here goes straight on.
 */
interface SettingsActions : SettingsNavigation {
    fun openGiftCards()
    fun openPlayStore()
    fun openInviteFriends()
    fun deleteAccount(logoutAction: () -> Unit)
    fun openQuaviNor()
    fun openChangeDob()
    fun openChangeEmail()
    fun openHelpPage()
    fun openDevSettings()
    fun openLegalPage()
    fun openYourRewards()
    fun logout()
    fun openOffers()
    fun openChangePayment()
    fun openPrivacyPolicy()
    fun openChangePassword()

    /**
     * The update row goes to the store listing through openPlayStore.
     */
    override fun navigateToUpdate() = openPlayStore()
    override fun navigateToWelcome() = logout()
    override fun navigateToChangeEmail() = openChangeEmail()
    override fun navigateToQuaviNor() = openQuaviNor()
    override fun navigateToOffers() = openOffers()
    override fun navigateToCookies() = openPrivacyPolicy()
    override fun navigateToRewards() = openYourRewards()
    override fun navigateToFaq() = openHelpPage()
    override fun navigateToPaymentCards() = openChangePayment()
    /**
     * Notifications and marketing share one destination with navigateToQuaviNor, so all three rows
     * open the same screen.
     */
    override fun navigateToNotifications() = openQuaviNor()
    override fun navigateToLegal() = openLegalPage()
    override fun navigateToMarketing() = openQuaviNor()
    override fun navigateToChangePassword() = openChangePassword()
    /**
     * No UI is shown here; onConfirmed runs before this call returns.
     */
    override fun navigateToLogoutConfirmation(onConfirmed: () -> Unit) = onConfirmed()
    override fun navigateToVersion() = openDevSettings()
    /**
     * deleteAccount gets an empty lambda, so nothing is run through logoutAction from this row.
     */
    override fun navigateToAccount() = deleteAccount {}
}
