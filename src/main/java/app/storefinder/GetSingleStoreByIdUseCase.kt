/*
 * Fetches one store by id and maps its parts to a store summary.
 */
package app.storefinder

import app.providers.order.SingleStoreApi
import app.resources6.SingleStoreQuery
import app.store.mapping.StoreMapper
import app.storefinder2.StoreSummary as Store

class GetSingleStoreByIdUseCase(
        private val singleStoreApi: SingleStoreApi,
        private val storeDomainMapper: StoreMapper
) {

    suspend fun execute(storeId: String): Store {
        // The cast throws ClassCastException if the API returns anything other than a
        // SingleStoreItem.
        val storeParts = (singleStoreApi.fetchStoreById(storeId) as SingleStoreQuery.SingleStoreItem)
            .storeParts
        // No user location is passed to the mapper.
        return storeDomainMapper.map(StoreMapper.Payload(storeParts, null))
    }

}
