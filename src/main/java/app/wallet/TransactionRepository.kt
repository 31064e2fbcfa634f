/*
 * Fetches loyalty transactions, saves them to a cache and pushes each fetched list to observers
 * through a PublishSubject. observeTransactions never reads the cache. A subscriber receives only
 * lists fetched after it subscribes, and nothing before the first refresh.
 */
package app.wallet

import app.loyalty.LoyaltyApi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import rewards.TransactionsCache
import transactions.TransactionDataSource
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

class TransactionRepository(
        private val cache: TransactionsCache,
        private val api: LoyaltyApi
) : TransactionDataSource {

    private val transactionsSubject = PublishSubject.create<List<Transaction>>()
    private val transactions: Observable<List<Transaction>> = transactionsSubject

    private fun fetchTransactions() {
        // The list is cached before it is emitted. If the API call throws, nothing is saved or
        // emitted.
        api.getTransactions().also {
            cache.saveTransactions(it)
            transactionsSubject.onNext(it)
        }
    }

    override fun observeTransactions(): Observable<List<Transaction>> {
        return transactions
    }

    override fun refreshTransactions(): Completable {
        return Completable.fromCallable { fetchTransactions() }
    }
}
