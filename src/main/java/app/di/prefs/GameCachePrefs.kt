/*
 * Keeps one game cache timestamp in SharedPreferences and lets clear drop it.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.store2.Clearable

class GameCachePrefs(private val sharedPreferences: SharedPreferences) : Clearable {
    override fun clear() {
        sharedPreferences.edit { remove(GAME_CACHE_TIMESTAMP) }
    }

    /**
     * Reads 0L when never written or after clear; the unit is whatever callers store.
     */
    var gameCacheTimestamp: Long
        get() = sharedPreferences.getLong(GAME_CACHE_TIMESTAMP, 0L)
        set(value) = sharedPreferences.edit { putLong(GAME_CACHE_TIMESTAMP, value) }

    private companion object {
        private const val GAME_CACHE_TIMESTAMP = "GAME_CACHE_TIMESTAMP"
    }
}
