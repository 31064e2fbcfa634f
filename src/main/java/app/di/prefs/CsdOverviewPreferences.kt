/*
 * Keeps the CSD overview toggle in SharedPreferences under one boolean key.
 */
package app.di.prefs

import android.content.SharedPreferences

class CsdOverviewPreferences(
    private val sharedPreferences: SharedPreferences,
) : ToggleStore {
    override fun setEnabled(isEnabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean(SHOW_CSD_OVERVIEW, isEnabled)
            .apply()
    }

    /**
     * Defaults to true, so the overview counts as enabled until false is stored explicitly.
     */
    override fun isEnabled(): Boolean =
        sharedPreferences.getBoolean(SHOW_CSD_OVERVIEW, true)

    companion object {
        private const val SHOW_CSD_OVERVIEW = "SHOW_CSD_OVERVIEW"
    }
}
