/*
 * Records in SharedPreferences, under one boolean key, whether the first onboarding has been seen.
 */
package app.di.prefs

import android.content.SharedPreferences
import app.storage.FirstOnboardingStorage

class OnboardingPreferences(
    private val sharedPreferences: SharedPreferences
) : FirstOnboardingStorage {
    override fun setHasSeenFirstOnboarding(displayedFlag: Boolean) {
        sharedPreferences.edit()
            .putBoolean(ONBOARDING_DISPLAYED, displayedFlag)
            .apply()
    }
    /**
     * Reads false until setHasSeenFirstOnboarding(true) has run.
     */
    override fun hasSeen(): Boolean =
        sharedPreferences.getBoolean(ONBOARDING_DISPLAYED, false)

    companion object {
        private const val ONBOARDING_DISPLAYED = "ONBOARDING_DISPLAYED"
    }
}
