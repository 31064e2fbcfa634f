package app.di3

import activeoffers.ActiveOffer
import kotlinx.coroutines.flow.Flow

/**
 * Returns a stream of lists, and each emission replaces the whole set of active offers.
 */
interface ActiveOffersSource {
    fun execute(): Flow<List<ActiveOffer>>
}
