/*
 * Persists whether the click-and-serve onboarding was displayed as one SharedPreferences boolean,
 * which clear can remove.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.storage.ClickAndServeStorage

class ClickAndServeOnboardingPrefs(
    private val sharedPreferences: SharedPreferences,
) : ClickAndServeStorage {

    /**
     * Reads false when the key is missing, including right after clear, so the onboarding then
     * counts as not yet displayed.
     */
    override var isClickAndServeOnboardingDisplayed: Boolean
        get() = sharedPreferences.getBoolean(CLICK_AND_SERVE_ONBOARDING_DISPLAYED_KEY, false)
        set(value) = sharedPreferences.edit { putBoolean(CLICK_AND_SERVE_ONBOARDING_DISPLAYED_KEY, value) }

    override fun clear() {
        sharedPreferences.edit { remove(CLICK_AND_SERVE_ONBOARDING_DISPLAYED_KEY) }
    }

    private companion object {
        private const val CLICK_AND_SERVE_ONBOARDING_DISPLAYED_KEY = "CLICK_AND_SERVE_ONBOARDING_DISPLAYED"
    }
}
