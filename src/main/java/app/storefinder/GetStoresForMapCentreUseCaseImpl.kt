/*
 * Finds stores around a map centre for the store finder. The selection type becomes a facility
 * type for the locator query. CSD results are then narrowed to stores listed in the selected store
 * configuration. Each item is mapped to a store summary using the user's location, and the list is
 * sorted nearest first.
 */
package app.storefinder

import app.providers.order.StoreLocatorApi
import app.storefinder.presentation.StoreSearchRepository
import app.store.facility.FacilityType
import app.store.mapping.StoreMapper
import app.storefinder2.StoreSummary as Store
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.storefindermodule.storefinder.model.SelectionType
import java.util.Comparator

class GetStoresForMapCentreUseCaseImpl(
        private val storeMapper: StoreMapper,
        private val storeLocatorApi: StoreLocatorApi,
        private val getCsdStoresUseCase: GetCsdStoresUseCase
) : StoreSearchRepository {

    override suspend fun fetchStores(
            mapCentre: CostaLocation,
            userLocation: CostaLocation?,
            selectionType: SelectionType,
            radius: Double
    ): Maybe<List<Store>> {
        // Read once per call, before the query.
        val csdStores = getCsdStoresUseCase.getCsdStores()
        val facilityType = toStoreType(selectionType)

        // Maybe.just wraps a list that is already computed, so the query and mapping run when
        // fetchStores is called rather than on subscription, and the Maybe is never empty.
        return Maybe.just(
            storeLocatorApi.fetchStores(
                    mapCentre.latitude,
                    mapCentre.longitude,
                    radius,
                    0,
                    "UK",
                    facilityType
            )
                .filter { storeLocatorItem ->
                    when (facilityType) {
                        // Only keep stores that are listed as CSD stores in the config
                        FacilityType.CSD -> {
                            // Compares each config store id with the item's cost centre code, so
                            // an empty CSD list removes every result.
                            csdStores.any {
                                it.storeId == storeLocatorItem.storeParts.costCentreCode
                            }
                        }
                        else -> true
                    }
                }
                .map { storeMapper.map(StoreMapper.Payload(it.storeParts, userLocation)) }
                .sortedWith(DistanceComparator())
        )
    }

    private fun toStoreType(selectionType: SelectionType): FacilityType {
        return when (selectionType) {
            SelectionType.ALL -> FacilityType.ANY
            SelectionType.COLLECT_ONLY -> FacilityType.COLLECT
            SelectionType.BRAREVEL_ONLY -> FacilityType.BRAREVEL
            SelectionType.CSD_ONLY -> FacilityType.CSD
            // Throws IllegalStateException, so for OTT_ONLY fetchStores fails before any query is
            // made.
            SelectionType.OTT_ONLY -> error("User should not be able to select OTT order from Store Finder")
        }
    }

    private class DistanceComparator : Comparator<Store> {
        override fun compare(
                o1: Store,
                o2: Store
        ): Int = compareValues(o1.distanceInMeters, o2.distanceInMeters)
    }
}
