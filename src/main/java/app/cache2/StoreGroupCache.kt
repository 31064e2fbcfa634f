package app.cache2

import app.store2.Clearable
import io.reactivex.rxjava3.core.Completable as b_2
import io.reactivex.rxjava3.core.Maybe as l_2

interface StoreGroupCache : Clearable {
    /**
     * Map keys are shop ids, values their groups.
     */
    fun saveStoreGroups(shopIdGroups: Map<String, String>): b_2

    /**
     * The pair holds the stored id and group; empty when no row matches.
     */
    fun findStoreGroup(shopId: String): l_2<Pair<String, String>>
}
