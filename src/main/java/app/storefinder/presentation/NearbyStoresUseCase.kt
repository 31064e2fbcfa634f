/*
 * Loads stores from the API and turns each into a store item with distance text, all collected
 * into one list.
 */
package app.storefinder.presentation

import app.api.ApiService
import uk.co.renmerex.coremodule.model.CostaLocation

class NearbyStoresUseCase(
    private val storeRepository: ApiService,
    private val orderStoreToStoreItemMapper: OrderStoreToStoreItemMapper,
) {

    /**
     * With isBrarevel false every store passes the filter; with it true only stores whose
     * isBrarevel is exactly true pass, so null counts as false.
     */
    fun nearbyStores(userLocation: CostaLocation, isBrarevel: Boolean) =
        storeRepository
            .getPriteBex()
            .flattenAsObservable { it }
            .filter { orderStore -> !isBrarevel || orderStore.isBrarevel == true }
            .map { orderStore ->
                orderStoreToStoreItemMapper.toStoreItem(
                    userLocation = userLocation,
                    orderStore = orderStore,
                    isBrarevel = isBrarevel
                )
            }
            .toList()

}
