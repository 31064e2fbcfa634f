/*
 * Stores and reads one boolean in SharedPreferences under a fixed key, on behalf of
 * ActionStateListener callers.
 */
package app.notification.di

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import notification.landing.ActionStateListener

/**
 * Whether the user has made their notifications choice (the onboarding's notification options),
 * kept in the app's preferences; false until set.
 */
class NotificationsPreferenceManagerImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
) : ActionStateListener {

    /**
     * The edit block without a commit flag applies asynchronously. A read right after it sees the
     * new value from memory, but the disk write may finish later.
     */
    override fun setSelected(state: Boolean) {
        sharedPreferences.edit { putBoolean(NOTIFICATIONS_PREFERENCE_SELECTED, state) }
    }

    /**
     * A missing key reads as false.
     */
    override fun isSelected(): Boolean =
        sharedPreferences.getBoolean(NOTIFICATIONS_PREFERENCE_SELECTED, false)

    private companion object {
        // This string is the stored key itself, so changing it makes an existing saved choice read
        // as false.
        const val NOTIFICATIONS_PREFERENCE_SELECTED = "NOTIFICATIONS_PREFERENCE_SELECTED"
    }
}
