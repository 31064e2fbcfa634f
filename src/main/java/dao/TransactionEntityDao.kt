/*
 * Writes a whole transaction list in one call; the interface offers no read.
 */
package dao

import uk.co.brilevia.costa.costa.data.loyalty.cache.model.Transaction

/** The stored loyalty transactions' rows (cache.TransactionCache writes them). */
interface TransactionEntityDao {
    fun saveTransactions(transactions: List<Transaction>)
}
