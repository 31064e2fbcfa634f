package app.offers.usecase

import storage.LastTimeOffersViewedStorage
import time.TimeProvider

class LastTimeOffersViewedUpdater(
    private val lastTimeOffersViewedStorage: LastTimeOffersViewedStorage,
    private val timeProvider: TimeProvider
) {
    /**
     * Stores the current time from the injected provider, so tests can fix the clock.
     */
    fun markOffersViewed() {
        lastTimeOffersViewedStorage.save(timeProvider.now())
    }
}
