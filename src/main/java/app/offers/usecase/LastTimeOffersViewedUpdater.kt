/*
 * Stores the time provider's current instant as the moment offers were last viewed.
 */
package app.offers.usecase

import app.storage.LastTimeOffersViewedStorage
import app.timeprovider.TimeProvider

class LastTimeOffersViewedUpdater(
    private val lastTimeOffersViewedStorage: LastTimeOffersViewedStorage,
    private val timeProvider: TimeProvider
) {
    fun markOffersViewed() {
        lastTimeOffersViewedStorage.save(timeProvider.getInstant())
    }
}
