/*
 * Stores one push token in SharedPreferences under a fixed key, reading null when absent.
 */
package app.push

import actions.KeyValueStore
import android.content.SharedPreferences

class FcmTokenStore(private val preferences: SharedPreferences) : KeyValueStore {

    override fun getValue() = preferences.getString(KEY_TOKEN, null)

    override fun setValue(value: String?) {
        // apply saves asynchronously; putting null removes the key.
        preferences.edit()
            .putString(KEY_TOKEN, value)
            .apply()
    }

    private companion object {
        const val KEY_TOKEN = "FCM_TOKEN"
    }
}
