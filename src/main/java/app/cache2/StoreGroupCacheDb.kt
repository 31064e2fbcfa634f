/*
 * Implements the store group cache on the database's shop DAO. Saving turns each map entry into a
 * StoreGroupEntity and writes the whole list in one DAO call. Lookup wraps a found row as a pair,
 * and clearing goes straight to the DAO.
 */
package app.cache2

import javax.inject.Inject

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import uk.co.brilevia.costa.costa.data.commerce.db.CommerceDatabase
import uk.co.brilevia.costa.costa.data.commerce.repository.store.cache.db.StoreGroupEntity

class StoreGroupCacheDb @Inject constructor(private val database: CommerceDatabase) : StoreGroupCache {

    /**
     * The insert runs inside Completable.fromCallable rather than at call time.
     */
    override fun saveStoreGroups(shopIdGroups: Map<String, String>): Completable = Completable.fromCallable {
        insertStoreGroups(shopIdGroups)
    }

    /**
     * The DAO query runs when this method is called, not when the Maybe is subscribed. A null row
     * becomes an empty Maybe; otherwise the result is storeId paired with group.
     */
    override fun findStoreGroup(shopId: String): Maybe<Pair<String, String>> = database.getShopDao()
        .getStoreGroup(shopId)
        ?.let { Maybe.just(it.storeId to it.group) }
        ?: Maybe.empty()

    override fun clear() {
        database.getShopDao().clearStoreGroups()
    }

    /**
     * Each map key is passed as the entity's first constructor argument and its value as the
     * second.
     */
    private fun insertStoreGroups(shopIdGroups: Map<String, String>) {
        database.getShopDao().saveStoreGroups(
            shopIdGroups.map { entry ->
            StoreGroupEntity(
                entry.key,
                entry.value
                )
            }.toMutableList()
        )
    }
}
