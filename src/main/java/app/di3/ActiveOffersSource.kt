package app.di3

import activeoffers.ActiveOffer
import kotlinx.coroutines.flow.f_2

/**
 * Returns a stream of lists, and each emission replaces the whole set of active offers.
 */
interface ActiveOffersSource {
    fun execute(): f_2<List<ActiveOffer>>
}
