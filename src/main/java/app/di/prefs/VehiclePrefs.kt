/*
 * Implements session token storage over SharedPreferences, keeping the access token under the
 * VEHICLE_REG key and the refresh token under the VEHICLE_COLOUR key.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

class VehiclePrefs(private val sharedPreferences: SharedPreferences) : SessionTokenStore {
    /**
     * Both tokens read null when missing, and assigning null removes that token's key.
     */
    override var accessToken: String?
        get() = sharedPreferences.getString(VEHICLE_REG_KEY, null)
        set(value) = sharedPreferences.edit { putString(VEHICLE_REG_KEY, value) }

    override var refreshToken: String?
        get() = sharedPreferences.getString(VEHICLE_COLOUR_KEY, null)
        set(value) = sharedPreferences.edit { putString(VEHICLE_COLOUR_KEY, value) }

    override fun clear() {
        sharedPreferences.edit {
            // Chained removes queue into one edit, so both tokens are applied as removed together.
            remove(VEHICLE_COLOUR_KEY).remove(VEHICLE_REG_KEY)
        }
    }

    private companion object {
        private const val VEHICLE_REG_KEY = "VEHICLE_REG"
        private const val VEHICLE_COLOUR_KEY = "VEHICLE_COLOUR"
    }
}
