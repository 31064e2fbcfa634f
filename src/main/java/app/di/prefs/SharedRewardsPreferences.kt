/*
 * Stores accepted share-reward ids in SharedPreferences and mirrors them in a StateFlow for
 * observers. setAcceptedIds and clear() update both the preferences and the flow.
 */
package app.di.prefs

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import storage.ShareRewardsAcceptedIdsStorage

class SharedRewardsPreferences(
    private val sharedPreferences: SharedPreferences,
) : ShareRewardsAcceptedIdsStorage {
    /**
     * The flow is seeded from storage at construction, and toSet() gives it its own set rather
     * than the instance that SharedPreferences returned.
     */
    private val acceptedIdsFlow: MutableStateFlow<Set<String>> =
        MutableStateFlow(getAcceptedIds().orEmpty().toSet())

    override fun setAcceptedIds(value: Set<String>?) {
        sharedPreferences.edit()
            .putStringSet(SHARE_REWARDS_ACCEPTED_IDS, value)
            .apply()
        // A null value removes the key and sets the flow to an empty set; StateFlow emits nothing
        // when the new set equals the current one.
        acceptedIdsFlow.value = value.orEmpty().toSet()
    }

    override fun observeAcceptedIds(): StateFlow<Set<String>> =
        acceptedIdsFlow.asStateFlow()

    /**
     * The LinkedHashSet default makes an absent key read as an empty set.
     */
    override fun getAcceptedIds(): Set<String>? =
        sharedPreferences.getStringSet(SHARE_REWARDS_ACCEPTED_IDS, LinkedHashSet())

    override fun clear() {
        sharedPreferences.edit()
            .remove(SHARE_REWARDS_ACCEPTED_IDS)
            .apply()
        acceptedIdsFlow.value = emptySet()
    }

    companion object {
        private const val SHARE_REWARDS_ACCEPTED_IDS: String = "SHARE_REWARDS_ACCEPTED_IDS"
    }
}
