/*
 * Backs the storage interface with one boolean key. An unset key reads as false, so a fresh
 * install has no stored preferences.
 */
package storage

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The contact-preferences flag in the app's shared preferences: set once the user has chosen their
 * contact preferences in this app version (registering does).
 */
class ContactPreferencesPrefs(private val sharedPreferences: SharedPreferences) : ContactPreferencesStorage {

    override fun setUpdated(updated: Boolean) {
        // The edit extension applies the change asynchronously by default, so the write reaches
        // disk after this returns.
        sharedPreferences.edit { putBoolean(CONTACT_PREFERENCES_UPDATED_KEY, updated) }
    }

    override fun hasStoredPreferences(): Boolean =
        sharedPreferences.getBoolean(CONTACT_PREFERENCES_UPDATED_KEY, false)

    private companion object {
        private const val CONTACT_PREFERENCES_UPDATED_KEY = "CONTACT_PREFERENCES_UPDATED"
    }
}
