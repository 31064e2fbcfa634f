/*
 * Stores the last time the offers screen was viewed as epoch seconds in SharedPreferences and
 * mirrors that time in a StateFlow exposed as offersTime. The flow is seeded at construction by
 * reading the property, and each assignment updates it.
 */
package app.di.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.storage.LastTimeOffersViewedStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.time.Instant

class OffersScreenTimePrefs(
    private val sharedPreferences: SharedPreferences
) : LastTimeOffersViewedStorage {
    private val offersTimeState = MutableStateFlow<Instant?>(lastOffersScreenTime)

    val offersTime: StateFlow<Instant?> = offersTimeState

    override var lastOffersScreenTime: Instant?
        get() = sharedPreferences.getLong(LAST_TIME_ON_OFFERS_SCREEN_KEY,-1).let {
            if(it == -1L){
                null
            } else {
                // Only whole seconds survive: an Instant 1.9 s after the epoch is stored and read
                // back as 1 s.
                Instant.ofEpochSecond(it)
            }
        }
        set(value) {
            // A null assignment skips the write, so the flow shows null while the stored time
            // stays and seeds the next instance.
            if(value != null) {
                sharedPreferences.edit {
                    putLong(LAST_TIME_ON_OFFERS_SCREEN_KEY, value.epochSecond)
                }
            }
            offersTimeState.value = value
        }

    private companion object {
        private const val LAST_TIME_ON_OFFERS_SCREEN_KEY = "LAST_TIME_ON_OFFERS_SCREEN"
    }
}
