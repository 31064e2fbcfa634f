/*
 * Declares a store-group cache keyed by store id, whose lookup may return null, along with bulk
 * save and clear.
 */
package app.storegroup

import uk.co.brilevia.costa.costa.data.commerce.repository.store.cache.db.StoreGroupEntity

interface StoreGroupCache {
    fun getStoreGroup(storeId: String): StoreGroupEntity?
    fun clearStoreGroups()
    fun saveStoreGroups(storeGroups: MutableList<StoreGroupEntity>)
}
