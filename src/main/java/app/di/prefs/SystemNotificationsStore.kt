/*
 * Persists whether the system notifications onboarding was displayed as one SharedPreferences
 * boolean, which clear removes.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.storage.SystemNotificationsOnboardingStorage

class SystemNotificationsStore(private val sharedPreferences: SharedPreferences) : SystemNotificationsOnboardingStorage {

    /**
     * Removing the key, rather than writing false, makes the getter fall back to its default.
     */
    override fun clear() {
        sharedPreferences.edit { remove(SYSTEM_NOTIFICATIONS_ONBOARDING_DISPLAYED) }
    }

    /**
     * Reads false when missing, so after clear the onboarding counts as not displayed.
     */
    override var isSystemNotificationsOnboardingDisplayed: Boolean
        get() = sharedPreferences.getBoolean(SYSTEM_NOTIFICATIONS_ONBOARDING_DISPLAYED, false)
        set(value) = sharedPreferences.edit {
            putBoolean(SYSTEM_NOTIFICATIONS_ONBOARDING_DISPLAYED, value)
        }

    private companion object {
        private const val SYSTEM_NOTIFICATIONS_ONBOARDING_DISPLAYED = "SYSTEM_NOTIFICATIONS_ONBOARDING_DISPLAYED"
    }
}
