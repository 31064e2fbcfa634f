/*
 * One flag: setUpdated writes it and hasStoredPreferences reads it.
 */
package storage

/**
 * Keeps whether the user's contact preferences were set in this app version.
 */
interface ContactPreferencesStorage {
    fun setUpdated(updated: Boolean)

    fun hasStoredPreferences(): Boolean
}
