/*
 * Saves a transaction list through the DAO after converting it with TransactionMapper.reverseList,
 * then records the save time under its own preferences key.
 */
package cache

import android.content.SharedPreferences
import dao.TransactionEntityDao
import app.loyalty.mapping2.TransactionMapper
import rewards.TransactionsCache
import uk.co.renmerex.yourrewardsmodule.domain.model.Transaction

class TransactionCache(
    private val transactionsDao: TransactionEntityDao,
    private val preferences: SharedPreferences
) : TransactionsCache {
    override fun saveTransactions(transactions: List<Transaction>) {
        transactionsDao.saveTransactions(TransactionMapper.reverseList(transactions))
        // The stamp is written only after the DAO save returns, and it uses wall-clock time
        // directly rather than an injected time source.
        preferences.edit().putLong("TRANSACTION_CACHE_TIMESTAMP", System.currentTimeMillis())
            .apply()
    }

    companion object
}
