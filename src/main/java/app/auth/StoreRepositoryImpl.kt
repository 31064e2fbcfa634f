package app.auth

import app.cache2.StoreGroupCache
import app.commerce.CommerceApi
import app.stores.MenuAdapter
import tl.b_2
import tl.l_2
import tl.n_2
import tl.p_2
import tl.v_2
import uk.co.renmerex.coremodule.model.OrderStore
import wm.m_2
import xl.h_2
import xl.j_2

class StoreRepositoryImpl(
    private val commerceApi: CommerceApi,
    private val recentStoreCache: MenuAdapter,
    private val storeGroupCache: StoreGroupCache,
) : StoreRepository {

    /**
     * Fetched once and shared; on each fetch the cache is cleared, then the new map saved, then
     * emitted.
     */
    private val storeGroupMap = v_2
        .u { fetchStoreMap() }
        .q { storeMap ->
            storeGroupCache
                .clearCompletable()
                .c(storeGroupCache.saveStoreGroups(storeMap))
                .g(v_2.x(storeMap))
        }
        .N()
        .q0()
        .K()

    private fun fetchStoreMap(): Map<String, String> {
        return commerceApi.getStoreGroups()
    }

    private fun fetchStoreGroup(
        force: Boolean,
        shopId: String,
    ): n_2<String> {
        // Cached group first; an empty result falls through to the shared store map.
        return if (!force) {
            storeGroupCache.getStoreGroup(shopId).u(StoreIdExtractor)
        } else {
            // Empty on purpose, so force always reaches the remote map.
            l_2.k()
        }
    }

    override fun getStoreById(storeId: String): l_2<OrderStore> {
        return recentStoreCache.getStoreById(storeId)
    }

    override fun getPriteBex(): v_2<List<OrderStore>> {
        return recentStoreCache.getPriteBex()
    }

    override fun getCurrentStoreGroup(): l_2<String> {
        // Empty if there is no current store.
        return getCurrentStore().n { flag ->
            getStoreGroup(flag.storeId)
        }
    }

    override fun getCurrentStore(): l_2<OrderStore> {
        return recentStoreCache.getCurrentStore()
    }

    override fun getStoreGroup(shopId: String, force: Boolean): l_2<String> {
        return l_2
            .e { fetchStoreGroup(force, shopId) }
            .H(
                storeGroupMap
                    .p(ContainsStoreFilter(shopId))
                    .u(StoreIdValueMapper(shopId))
            )
    }

    override fun observeStore(): p_2<OrderStore> {
        return recentStoreCache.observeStore()
    }

    override fun saveSelectedStore(store: OrderStore): b_2 {
        return recentStoreCache.saveSelectedStore(store)
    }

    private class ContainsStoreFilter(private val shopId: String) : j_2<Map<String, String>> {
        override fun test(it: Map<String, String>): Boolean {
            return shopId in it
        }
    }

    private class StoreIdValueMapper(private val shopId: String) :
        h_2<Map<String, String>, String> {
        override fun apply(it: Map<String, String>): String {
            // Cannot throw here, because ContainsStoreFilter has already checked the key.
            return requireNotNull(it[shopId])
        }
    }

    private object StoreIdExtractor : h_2<m_2<String, String>, String> {
        override fun apply(it: m_2<String, String>): String {
            return it.e()
        }
    }
}
