/*
 * Stores whether the user opted into the CSD trial as one SharedPreferences boolean, which clear()
 * can reset.
 */
package app.di.prefs

import android.content.SharedPreferences

class CsdUserTrialPreferences(
    private val sharedPreferences: SharedPreferences
) : CsdUserTrialStorage {

    override fun setEnabled(isEnabled: Boolean) {
        sharedPreferences.edit()
            .putBoolean(CSD_USER_OPTED_INTO_TRIAL, isEnabled)
            .apply()
    }

    /**
     * An absent key reads as false, so after clear() the user counts as not opted in.
     */
    override fun isEnabled(): Boolean =
        sharedPreferences.getBoolean(CSD_USER_OPTED_INTO_TRIAL, false)

    override fun clear() {
        sharedPreferences.edit()
            .remove(CSD_USER_OPTED_INTO_TRIAL)
            .apply()
    }

    companion object {
        private const val CSD_USER_OPTED_INTO_TRIAL = "CSD_USER_OPTED_INTO_TRIAL"
    }
}
