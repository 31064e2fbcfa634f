/*
 * Persists a pending token as a nullable SharedPreferences string under the loyalty attribution
 * key.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

class LoyaltyStorePrefs(private val sharedPreferences: SharedPreferences) : PendingTokenStore {

    /**
     * Null until set or after clear; assigning null removes the key just as clear does.
     */
    override var pendingToken: String?
        get() = sharedPreferences.getString(PENDING_LOYALTY_ATTRIBUTION_STORE_ID_KEY, null)
        set(value) = sharedPreferences.edit { putString(PENDING_LOYALTY_ATTRIBUTION_STORE_ID_KEY, value) }

    override fun clear() {
        sharedPreferences.edit { remove(PENDING_LOYALTY_ATTRIBUTION_STORE_ID_KEY) }
    }

    private companion object {
        private const val PENDING_LOYALTY_ATTRIBUTION_STORE_ID_KEY = "LOYALTY_ATTRIBUTION_STORE_ID"
    }
}
