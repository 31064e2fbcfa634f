package app.cache2

import tl.b_2
import tl.l_2
import uk.co.brilevia.costa.costa.data.commerce.db.CommerceDatabase
import uk.co.brilevia.costa.costa.data.commerce.repository.store.cache.db.StoreGroupEntity

class StoreGroupCacheDb(private val database: CommerceDatabase) : StoreGroupCache {

    /**
     * The insert runs inside b_2.s rather than at call time.
     */
    override fun saveStoreGroups(shopIdGroups: Map<String, String>): b_2 = b_2.s {
        insertStoreGroups(shopIdGroups)
    }

    /**
     * The lookup runs immediately on the calling thread, not deferred.
     */
    override fun findStoreGroup(shopId: String): l_2<Pair<String, String>> = database.shopDao
        .getStoreGroup(shopId)
        ?.let { l_2.t(it.storeId to it.group) }
        ?: l_2.k()

    override fun clear() {
        database.shopDao.clearStoreGroups()
    }

    /**
     * One entity per map entry, key as the shop id and value as the group, saved in a single call.
     */
    private fun insertStoreGroups(shopIdGroups: Map<String, String>) {
        database.shopDao.saveStoreGroups(
            shopIdGroups.map { entry ->
            StoreGroupEntity(
                entry.key,
                entry.value
                )
            }
        )
    }
}
