/*
 * Reads the ids from preferences once, when the object is built, and afterwards changes the flow
 * only in clear(). Until then, observers see the list as it was loaded.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.storage.RewardAcceptedNotificationIdsStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the accepted-reward notification ids as a string set and mirrors them in a StateFlow,
 * seeded from storage, so observers see stored ids at once.
 */
class RewardAcceptedStorage(private val sharedPreferences: SharedPreferences) : RewardAcceptedNotificationIdsStorage {

    /**
     * load() runs in the property initializer, so any stored entry that fails to parse throws
     * while the object is being constructed.
     */
    private val ids = MutableStateFlow(load())

    override fun observeIds(): Flow<List<Long>> = ids.asStateFlow()

    override fun clear() {
        // Preferences are cleared before the flow is emptied. The KTX edit block applies
        // asynchronously by default, so observers may see the empty list before the write reaches
        // disk.
        sharedPreferences.edit { remove(REWARD_ACCEPTED_NOTIFICATION_IDS) }
        ids.value = emptyList()
    }

    /**
     * Each string is parsed with toLong, so an entry like "42" becomes 42L. The list follows the
     * set's iteration order, which the set does not guarantee.
     */
    private fun load(): List<Long> =
        sharedPreferences.getStringSet(REWARD_ACCEPTED_NOTIFICATION_IDS, emptySet()).orEmpty().map { it.toLong() }

    private companion object {
        private const val REWARD_ACCEPTED_NOTIFICATION_IDS = "REWARD_ACCEPTED_NOTIFICATION_IDS"
    }
}
