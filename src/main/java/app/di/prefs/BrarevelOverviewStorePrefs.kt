/*
 * Keeps the Brarevel overview flag as one SharedPreferences boolean, read on each access and
 * written through the edit extension.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

class BrarevelOverviewStorePrefs(private val sharedPreferences: SharedPreferences) : BrarevelOverviewStore {
    /**
     * Reads true while the key is absent, so the overview counts as shown until false is stored.
     */
    override var isBrarevelOverviewShown: Boolean
        get() = sharedPreferences.getBoolean(SHOW_BRAREVEL_OVERVIEW_KEY, true)
        set(value) = sharedPreferences.edit {
            putBoolean(SHOW_BRAREVEL_OVERVIEW_KEY, value)
        }

    private companion object {
        private const val SHOW_BRAREVEL_OVERVIEW_KEY = "SHOW_BRAREVEL_OVERVIEW"
    }
}
