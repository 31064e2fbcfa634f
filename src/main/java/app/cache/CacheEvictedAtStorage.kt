/*
 * Persists the last applied cache-eviction timestamp in SharedPreferences under one key; reads
 * fall back to Long.MIN_VALUE when it was never stored or has been cleared, so any real timestamp
 * compares newer.
 */
package app.cache

import android.content.SharedPreferences
import app.store2.Clearable

class CacheEvictedAtStorage(
    private val sharedPreferences: SharedPreferences,
) : Clearable {

    fun getEvictedAt(): Long = sharedPreferences.getLong(APP_CACHE_EVICTED_AT_KEY, Long.MIN_VALUE)

    fun setEvictedAt(serverEvictedAt: Long) {
        sharedPreferences.edit().putLong(APP_CACHE_EVICTED_AT_KEY, serverEvictedAt).apply()
    }

    override fun clear() {
        sharedPreferences.edit().remove(APP_CACHE_EVICTED_AT_KEY).apply()
    }

    companion object {
        private const val APP_CACHE_EVICTED_AT_KEY = "APP_CACHE_EVICTED_AT"
    }
}
