package app.di.orders

import app.di.prefs.GameCachePrefs
import app.timeprovider.TimeProvider

class CanActiveGamesBeCalledUseCase(
    private val sharedPrefsLastTimeActiveGamesBeenCalled: GameCachePrefs,
    private val timeProvider: TimeProvider
) {

    /**
     * True once at least one minute has passed since the stored timestamp, including exactly one
     * minute.
     */
    fun isRefreshDue(): Boolean {
        // Calculate the cache expiration time in milliseconds
        val expirationTimeInMillis = sharedPrefsLastTimeActiveGamesBeenCalled.gameCacheTimestamp + CACHE_DURATION_MS

        // Get the current time in milliseconds
        val currentTimeInMillis = timeProvider.currentEpochMillis()

        // Check if the current time has reached the expiration time
        return currentTimeInMillis >= expirationTimeInMillis
    }

    companion object {
        /**
         * One minute, compared against TimeProvider.currentEpochMillis().
         */
        private const val CACHE_DURATION_MS = 60_000L
    }
}
