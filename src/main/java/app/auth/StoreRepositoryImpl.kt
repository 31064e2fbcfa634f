/*
 * Resolves stores and store groups by combining a local store source with a store-group map
 * fetched from the server. Store lookup, observation and saving go straight to recentStoreCache.
 * getStoreGroup asks storeGroupCache first and, on a miss or when forced, falls back to
 * storeGroupMap, which downloads every group from commerceApi, replaces the cached groups and then
 * yields the map. The small Predicate and Function classes at the bottom pick the wanted entry out
 * of those results.
 */
package app.auth

import javax.inject.Inject

import app.cache2.StoreGroupCache
import api.CartRepository as CommerceApi
import app.stores.MenuAdapter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.model.OrderStore
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class StoreRepositoryImpl @Inject constructor(
    private val commerceApi: CommerceApi,
    private val recentStoreCache: MenuAdapter,
    private val storeGroupCache: StoreGroupCache,
) : StoreRepository {

    /**
     * share() lets subscribers that arrive while a download is running reuse that one request;
     * once it finishes the shared source resets, so a later subscription downloads again. The
     * cache is cleared before saving so that groups missing from the new map do not linger.
     */
    private val storeGroupMap = Single
        .fromCallable { fetchStoreMap() }
        .flatMap { storeMap ->
            storeGroupCache
                .clearCompletable
                .andThen(storeGroupCache.saveStoreGroups(storeMap))
                .andThen(Single.just(storeMap))
        }
        .toObservable()
        .share()
        .firstOrError()

    private fun fetchStoreMap(): Map<String, String> {
        return commerceApi.getStoreGroups()
    }

    private fun fetchStoreGroup(
        force: Boolean,
        shopId: String,
    ): MaybeSource<String> {
        return if (!force) {
            storeGroupCache.findStoreGroup(shopId).map(StoreIdExtractor)
        } else {
            Maybe.empty()
        }
    }

    override fun getStoreById(storeId: String): Maybe<OrderStore> {
        return recentStoreCache.getStoreById(storeId)
    }

    override fun getPriteBex(): Single<List<OrderStore>> {
        return recentStoreCache.getPriteBex()
    }

    /**
     * Completes empty when no current store is set; otherwise it resolves the group without
     * forcing, so a cached value is used if there is one.
     */
    override fun getCurrentStoreGroup(): Maybe<String> {
        return getCurrentStore().flatMap { flag ->
            getStoreGroup(flag.storeId)
        }
    }

    override fun getCurrentStore(): Maybe<OrderStore> {
        return recentStoreCache.getCurrentStore()
    }

    /**
     * Example: with force false, no cached entry for "123" and a server map of {"123": "G1"}, this
     * emits "G1" after the cache is rewritten; if the server map lacks the shop id, the Maybe
     * completes empty. defer repeats the cache lookup on each subscription.
     */
    override fun getStoreGroup(shopId: String, force: Boolean): Maybe<String> {
        return Maybe
            .defer { fetchStoreGroup(force, shopId) }
            .switchIfEmpty(
                storeGroupMap
                    .filter(ContainsStoreFilter(shopId))
                    .map(StoreIdValueMapper(shopId))
            )
    }

    override fun observeStore(): Observable<OrderStore> {
        return recentStoreCache.observeStore()
    }

    override fun saveSelectedStore(store: OrderStore): Completable {
        return recentStoreCache.saveSelectedStore(store)
    }

    private class ContainsStoreFilter(private val shopId: String) : Predicate<Map<String, String>> {
        override fun test(it: Map<String, String>): Boolean {
            return shopId in it
        }
    }

    private class StoreIdValueMapper(private val shopId: String) :
        Function<Map<String, String>, String> {
        override fun apply(it: Map<String, String>): String {
            return requireNotNull(it[shopId])
        }
    }

    private object StoreIdExtractor : Function<Pair<String, String>, String> {
        override fun apply(it: Pair<String, String>): String {
            return it.second
        }
    }
}
