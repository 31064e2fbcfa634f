package app.api

import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * The store service that StoreRepository extends. Its own calls join it as their callers enter
 * the build; the store calls StoreRepository declares are all the order-to-table screens use.
 */
interface ApiService {
    /** The recently used stores (the store finder's nearby stores, NearbyStoresUseCase). */
    fun getPriteBex(): Single<List<OrderStore>>
}
