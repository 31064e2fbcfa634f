/*
 * Write-only: this interface stores a list but offers no way to read it.
 */
package rewards

import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

/** Where the fetched loyalty transactions are kept (cache.TransactionCache). */
interface TransactionsCache {
    fun saveTransactions(transactions: List<Transaction>)
}
