/*
 * Each destination has one method with no arguments, except the logout confirmation. It hands
 * control back through a callback, so the implementation decides whether and when logout goes
 * ahead.
 */
package settingsdomain

/**
 * Where the settings screen's rows lead (SettingsViewModel): one call per row, the update page,
 * the welcome screen after logout, and the logout confirmation, which calls [onConfirmed] when the
 * user confirms.
 */
interface SettingsNavigation {
    fun navigateToUpdate()
    fun navigateToWelcome()
    fun navigateToChangeEmail()
    fun navigateToQuaviNor()
    fun navigateToOffers()
    fun navigateToCookies()
    fun navigateToRewards()
    fun navigateToFaq()
    fun navigateToPaymentCards()
    fun navigateToNotifications()
    fun navigateToLegal()
    fun navigateToMarketing()
    fun navigateToChangePassword()
    fun navigateToLogoutConfirmation(onConfirmed: () -> Unit)
    fun navigateToVersion()
    fun navigateToAccount()
}
