/*
 * Declares one read-write Boolean flag; because it extends Clearable, any implementer also
 * supplies clear.
 */
package app.storage

import app.store2.Clearable

/**
 * Whether the system notifications onboarding was shown (app.di.prefs.SystemNotificationsStore).
 */
interface SystemNotificationsOnboardingStorage : Clearable {
    var isSystemNotificationsOnboardingDisplayed: Boolean
}
