package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Has no clear(), so the flag persists across session resets.
 */
class PushPermissionPrefs(private val sharedPreferences: SharedPreferences) : AccountNotificationPermissionStorage {
    override var isPushPermissionGranted: Boolean
        get() = sharedPreferences.getBoolean(PERMISSION_PUSH, false)
        set(value) = sharedPreferences.edit { putBoolean(PERMISSION_PUSH, value) }

    companion object {
        /**
         * Public key, so other code can read this entry directly.
         */
        const val PERMISSION_PUSH = "PERMISSION_PUSH"
    }
}
