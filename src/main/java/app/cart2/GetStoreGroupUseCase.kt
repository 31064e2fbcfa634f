package app.cart2

import app.storegroup.StoreGroupCache
import io.reactivex.rxjava3.core.Single

/**
 * The commerce store group a store belongs to, from the store groups cached when the stores were
 * loaded; a store with no cached group fails the Single.
 */
class GetStoreGroupUseCase(
    private val storeGroupCache: StoreGroupCache
) {
    fun fetch(storeId: String): Single<String> =
        Single.fromCallable { requireNotNull(storeGroupCache.getStoreGroup(storeId)) { "No store group for $storeId" }.group }
}
