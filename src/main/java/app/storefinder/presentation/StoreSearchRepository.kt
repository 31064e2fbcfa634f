/*
 * Contract for fetching store summaries around a map centre within a radius for a selection type;
 * the user location may be null.
 */
package app.storefinder.presentation

import app.storefinder2.StoreSummary as Store
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType

interface StoreSearchRepository {

    suspend fun fetchStores(
        mapCentre: CostaLocation,
        userLocation: CostaLocation?,
        selectionType: SelectionType,
        radius: Double,
    ): Maybe<List<Store>>

}
