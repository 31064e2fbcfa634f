/*
 * Declares the store data contract: reactive lookups of one store by id or of the current store,
 * store-group resolution by shop id with an optional cache bypass, and observing and saving the
 * selected store.
 */
package app.auth

import app.api.ApiService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.coremodule.model.OrderStore

interface StoreRepository : ApiService {

    fun getStoreById(storeId: String): Maybe<OrderStore>

    fun getCurrentStoreGroup(): Maybe<String>

    fun getCurrentStore(): Maybe<OrderStore>

    fun getStoreGroup(shopId: String, force: Boolean = false): Maybe<String>

    fun observeStore(): Observable<OrderStore>

    fun saveSelectedStore(store: OrderStore): Completable
}
