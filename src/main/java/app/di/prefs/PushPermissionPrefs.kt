/*
 * Stores the account push permission as a SharedPreferences boolean that reads false until set.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

class PushPermissionPrefs @Inject constructor(private val sharedPreferences: SharedPreferences) : AccountNotificationPermissionStorage {
    override fun isOn(): Boolean = sharedPreferences.getBoolean(PERMISSION_PUSH, false)

    /**
     * Returns the result of edit, which applies the change asynchronously to disk.
     */
    override fun setOn(value: Boolean) = sharedPreferences.edit { putBoolean(PERMISSION_PUSH, value) }

    /**
     * The key constant is public, unlike the private keys of the other stores.
     */
    companion object {
        const val PERMISSION_PUSH = "PERMISSION_PUSH"
    }
}
