/*
 * Adapts the commerce database's recent-store DAO to Rx types. Each RecentStoreEntity becomes an
 * OrderStore on the way out, and an OrderStore becomes an entity on save. The reads by id, of all
 * rows, of the latest row once and of the latest row as a stream all go through the same
 * toOrderStore.
 */
package app.stores

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.commerce.db.CommerceDatabase
import uk.co.brilevia.costa.costa.data.commerce.repository.pritebex.RecentStoreEntity
import uk.co.renmerex.coremodule.model.OrderStore

/**
 * The recently used stores (StoreRepositoryImpl's recentStoreCache): the commerce database's
 * RecentStoreDao rows as OrderStores. The store saved last is the current (selected) store.
 */
class MenuAdapter @Inject constructor(private val database: CommerceDatabase) {

    /**
     * This is a getter, so the DAO is asked of the database on every call rather than held in a
     * field.
     */
    private val recentStores get() = database.getRecentStoreDao()

    /**
     * Maybe.map acts only on a found row; an empty result stays empty rather than turning into an
     * error.
     */
    fun getStoreById(storeId: String): Maybe<OrderStore> = recentStores.findByStoreId(storeId).map(::toOrderStore)

    /**
     * Each row is mapped in turn, so the list keeps the DAO's order and size; no rows give an
     * empty list.
     */
    fun getPriteBex(): Single<List<OrderStore>> = recentStores.getAll().map { stores -> stores.map(::toOrderStore) }

    fun getCurrentStore(): Maybe<OrderStore> = recentStores.findLatest().map(::toOrderStore)

    /**
     * Maps every row that observeLatest emits, whereas getCurrentStore gives at most one row and
     * then ends.
     */
    fun observeStore(): Observable<OrderStore> = recentStores.observeLatest().map(::toOrderStore)

    /** Saved with the time of saving, so it becomes the latest (current) store. */
    fun saveSelectedStore(store: OrderStore): Completable = recentStores.insert(
        RecentStoreEntity(
            store.storeId,
            store.storeLat,
            store.storeLon,
            store.storeName.orEmpty(),
            store.isBrarevel,
            store.isPreOrderCollect,
            System.currentTimeMillis()
        )
    )

    /**
     * The arguments are positional and the two constructors differ in order: the entity takes the
     * coordinates before the name, while OrderStore takes them after it. == true reads a null
     * pre-order flag as false. A store saved with a null name comes back named "", because
     * saveSelectedStore stores storeName.orEmpty().
     */
    private fun toOrderStore(entity: RecentStoreEntity) = OrderStore(
        entity.storeId,
        entity.storeName,
        entity.latitude,
        entity.longitude,
        entity.isBrarevel,
        entity.isPreOrderCollect == true
    )
}
