/*
 * Keeps the last collect store id as a nullable SharedPreferences string, cleared by removing its
 * key.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

class CollectStoreIdStorePrefs(
    private val sharedPreferences: SharedPreferences,
) : LastCollectStoreIdStorage {

    /**
     * Null when never set or after clear; under the SharedPreferences contract, putString with
     * null also removes the key.
     */
    override var lastCollectStoreId: String?
        get() = sharedPreferences.getString(LAST_COLLECT_STORE_ID_KEY, null)
        set(value) = sharedPreferences.edit { putString(LAST_COLLECT_STORE_ID_KEY, value) }

    override fun clear() {
        sharedPreferences.edit { remove(LAST_COLLECT_STORE_ID_KEY) }
    }

    private companion object {
        private const val LAST_COLLECT_STORE_ID_KEY = "LAST_COLLECT_STORE_ID"
    }
}
