/*
 * Keeps the flag as one boolean under a single key. A missing key reads as false, and clear()
 * removes the key, so the flag reads false again afterwards. Both writes use apply(), which
 * updates memory at once and writes to disk asynchronously.
 */
package app.invite

import android.content.SharedPreferences
import javax.inject.Inject

/** [InviteTCAcceptedStorage] in the app's shared preferences. */
class InviteTCAcceptedPreference @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : InviteTCAcceptedStorage {

    override var accepted: Boolean
        get() = sharedPreferences.getBoolean(KEY, false)
        set(value) = sharedPreferences.edit().putBoolean(KEY, value).apply()

    override fun clear() = sharedPreferences.edit().remove(KEY).apply()

    private companion object {
        const val KEY = "invite_tc_accepted"
    }
}
