/*
 * Reads the cache's saved stamp and the current time, and lets the formatter turn the pair into
 * last-updated text.
 */
package rewardsupdate

import loyalty.CardCacheContract
import rewards2.TimeAgoFormatter

/**
 * The rewards were last brought up to date when the card was last saved: the card cache stamps that
 * time (system clock, milliseconds), before the card change that asks for it is delivered.
 */
class LastTransactionsUpdateTime(
    private val cardCache: CardCacheContract,
    private val timeAgoFormatter: TimeAgoFormatter,
) : GetLastRewardsUpdateTimeUseCase {

    override fun getLastUpdateTime(): String =
        timeAgoFormatter.formatLastUpdated(cardCache.getCacheTimestamp(), System.currentTimeMillis())
}
