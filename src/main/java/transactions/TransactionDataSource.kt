/*
 * Reading and refreshing are split: the Observable can emit many lists over time, while the
 * Completable only reports that a refresh finished or failed.
 */
package transactions

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

/**
 * The loyalty transactions (also named transactions.TransactionsRepository): refreshing fetches
 * them and emits them to the observers.
 */
interface TransactionDataSource {
    fun observeTransactions(): Observable<List<Transaction>>

    fun refreshTransactions(): Completable
}
