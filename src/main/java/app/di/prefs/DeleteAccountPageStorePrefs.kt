/*
 * Stores the delete-account page toggle as one SharedPreferences boolean, built through an @Inject
 * constructor.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

class DeleteAccountPageStorePrefs @Inject constructor(private val sharedPreferences: SharedPreferences) : DeleteAccountPageStore {

    /**
     * Reads true when the key is absent, so clear restores the enabled state rather than disabling
     * the page.
     */
    override var isDeleteAccountPageEnabled: Boolean
        set(value) = sharedPreferences.edit { putBoolean(DELETE_ACCOUNT_PAGE_ENABLED, value) }
        get() = sharedPreferences.getBoolean(DELETE_ACCOUNT_PAGE_ENABLED, true)

    override fun clear() {
        sharedPreferences.edit { remove(DELETE_ACCOUNT_PAGE_ENABLED) }
    }

    private companion object {
        private const val DELETE_ACCOUNT_PAGE_ENABLED = "DELETE_ACCOUNT_PAGE_ENABLED"
    }
}
