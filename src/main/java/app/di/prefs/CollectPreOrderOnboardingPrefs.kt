/*
 * Persists whether the collect pre-order onboarding was displayed as one SharedPreferences
 * boolean, which clear can drop.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.storage.CollectPreOrderStorage

class CollectPreOrderOnboardingPrefs(private val sharedPreferences: SharedPreferences) : CollectPreOrderStorage {

    /**
     * A missing key reads as false, so a fresh install and a cleared store look the same.
     */
    override var isCollectPreOrderOnboardingDisplayed: Boolean
        get() = sharedPreferences.getBoolean(COLLECT_PRE_ORDER_ONBOARDING_DISPLAYED_KEY, false)
        set(value) = sharedPreferences.edit { putBoolean(COLLECT_PRE_ORDER_ONBOARDING_DISPLAYED_KEY, value) }

    /**
     * Removes the key instead of writing false, leaving reads to fall back on that default.
     */
    override fun clear() {
        sharedPreferences.edit { remove(COLLECT_PRE_ORDER_ONBOARDING_DISPLAYED_KEY) }
    }

    private companion object {
        private const val COLLECT_PRE_ORDER_ONBOARDING_DISPLAYED_KEY = "COLLECT_PRE_ORDER_ONBOARDING_DISPLAYED"
    }
}
