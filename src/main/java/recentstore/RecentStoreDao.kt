/*
 * Gives reactive access to recent stores. Maybe serves lookups that can find nothing, Single
 * serves the whole list (which may be empty), and Observable keeps delivering the newest row.
 */
package recentstore

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.data.commerce.repository.pritebex.RecentStoreEntity

/**
 * The commerce database's recently used stores (CommerceDatabase.getRecentStoreDao; Room's
 * implementation is pritebex.di.RecentStoreDaoImpl): one row per store, newest first.
 */
interface RecentStoreDao {

    fun findByStoreId(storeId: String): Maybe<RecentStoreEntity>

    fun getAll(): Single<List<RecentStoreEntity>>

    fun findLatest(): Maybe<RecentStoreEntity>

    /** Replaces a row with the same key. */
    fun insert(entity: RecentStoreEntity): Completable

    fun observeLatest(): Observable<RecentStoreEntity>
}
