package rewardsupdate

import android.content.Context
import rewards2.TimeAgoFormatter

/**
 * The rewards were last brought up to date when the transactions were last saved: cache.
 * TransactionCache stamps that time (system clock, milliseconds) in its preferences.
 */
class LastTransactionsUpdateTime(
    context: Context,
    private val timeAgoFormatter: TimeAgoFormatter,
) : GetLastRewardsUpdateTimeUseCase {

    private val preferences =
        context.getSharedPreferences(TRANSACTIONS_CACHE_PREFERENCES, Context.MODE_PRIVATE)

    override fun getLastUpdateTime(): String =
        timeAgoFormatter.formatLastUpdated(
            preferences.getLong(TRANSACTIONS_CACHE_TIMESTAMP, 0L),
            System.currentTimeMillis(),
        )

    private companion object {
        // The names app.di.loyalty.LoyaltyModule and cache.TransactionCache use.
        const val TRANSACTIONS_CACHE_PREFERENCES = "points_transactions_cache_prefs"
        const val TRANSACTIONS_CACHE_TIMESTAMP = "TRANSACTION_CACHE_TIMESTAMP"
    }
}
