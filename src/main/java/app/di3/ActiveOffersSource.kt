package app.di3

import app.activeoffer.ActiveOffer
import kotlinx.coroutines.flow.Flow as f_2

/**
 * Returns a stream of lists, and each emission replaces the whole set of active offers.
 */
interface ActiveOffersSource {
    fun execute(): f_2<List<ActiveOffer>>
}
