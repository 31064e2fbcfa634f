/*
 * Declares a clearable cache contract that saves shop-to-group mappings as a Completable and looks
 * up one shop's stored pair as a Maybe.
 */
package app.cache2

import app.store2.Clearable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

interface StoreGroupCache : Clearable {
    fun saveStoreGroups(shopIdGroups: Map<String, String>): Completable

    fun findStoreGroup(shopId: String): Maybe<Pair<String, String>>
}
