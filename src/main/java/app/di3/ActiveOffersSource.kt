/*
 * Supplies active offers as a flow of whole lists.
 */
package app.di3

import app.activeoffer.ActiveOffer
import kotlinx.coroutines.flow.Flow

interface ActiveOffersSource {
    fun execute(): Flow<List<ActiveOffer>>
}
