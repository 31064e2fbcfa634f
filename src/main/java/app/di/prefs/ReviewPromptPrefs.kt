/*
 * Persists the review prompt's last seen version and last seen time as two SharedPreferences
 * values, both of which read 0 when never written.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * ReviewPromptState declares no clear, so nothing here removes these keys.
 */
class ReviewPromptPrefs(private val sharedPreferences: SharedPreferences) : ReviewPromptState {

    override var lastSeenVersion: Int
        get() = sharedPreferences.getInt(REVIEW_PROMPT_VERSION_KEY, 0)
        set(value) = sharedPreferences.edit { putInt(REVIEW_PROMPT_VERSION_KEY, value) }

    /**
     * The time is a raw Long whose unit is set by callers.
     */
    override var lastSeenTime: Long
        get() = sharedPreferences.getLong(REVIEW_PROMPT_TIME_KEY, 0)
        set(value) = sharedPreferences.edit { putLong(REVIEW_PROMPT_TIME_KEY, value) }

    private companion object {
        private const val REVIEW_PROMPT_VERSION_KEY = "REVIEW_PROMPT_LAST_SEEN_VERSION"
        private const val REVIEW_PROMPT_TIME_KEY = "REVIEW_PROMPT_LAST_SEEN_TIME"
    }
}
