package app.storage

/**
 * Whether the system notifications onboarding was shown (app.di.prefs.SystemNotificationsStore).
 */
interface SystemNotificationsOnboardingStorage {
    var isSystemNotificationsOnboardingDisplayed: Boolean
    fun clear()
}
