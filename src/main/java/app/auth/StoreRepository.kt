package app.auth

import app.api.ApiService
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Maybe as l_2
import io.reactivex.rxjava3.core.Observable as p_2
import uk.co.renmerex.coremodule.model.OrderStore

interface StoreRepository : ApiService {

    fun getStoreById(storeId: String): l_2<OrderStore>

    fun getCurrentStoreGroup(): l_2<String>

    fun getCurrentStore(): l_2<OrderStore>

    /**
     * With force set, the cached group is skipped and the group is read from the fetched store
     * map.
     */
    fun getStoreGroup(shopId: String, force: Boolean = false): l_2<String>

    fun observeStore(): p_2<OrderStore>

    fun saveSelectedStore(store: OrderStore): b_2
}
