/*
 * Stores the orders cache's last update time in SharedPreferences as epoch milliseconds.
 */
package app.di.prefs

import android.content.SharedPreferences
import java.util.Date

class OrdersCacheTimestampStore(private val sharedPreferences: SharedPreferences) : LastSeenDateStore {
    override var lastSeenDate: Date?
        // A stored 0 means no date has been saved.
        get() = sharedPreferences.getLong(ORDERS_CACHE_LAST_UPDATED, 0).let {
            if (it != 0L) Date(it) else null
        }
        set(value) {
            // Writing null stores 0, which the getter reads back as null; apply() saves
            // asynchronously.
            sharedPreferences.edit()
                .putLong(ORDERS_CACHE_LAST_UPDATED, value?.time ?: 0L)
                .apply()
        }

    /**
     * Removing the key has the same effect on reads as storing null.
     */
    override fun clear() {
        sharedPreferences.edit()
            .remove(ORDERS_CACHE_LAST_UPDATED)
            .apply()
    }

    companion object {
        private const val ORDERS_CACHE_LAST_UPDATED = "ORDERS_CACHE_LAST_UPDATED"
    }
}
