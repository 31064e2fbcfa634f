/*
 * Throttles content card refreshes. When the check passes, a full repository refresh runs if more
 * than 60 seconds have passed since the last one, and a cache refresh runs otherwise.
 * lastRefreshTime starts at EPOCH, so the first call does a full refresh, and clear resets it to
 * force the next one.
 */
package app.braze.cards

import braze.data.BrazeRepository
import app.contentcards.RequestRefreshContentCardsUseCase as BrazeRefreshUseCase
import java.time.Duration
import java.time.Instant
import app.timeprovider.TimeProvider
import app.usecase.IsSelectedCheck

class ThrottledBrazeRefresh(
    private val brazeRepository: BrazeRepository,
    private val timeProvider: TimeProvider,
    private val isDigitalTransformationEnabledUseCase: IsSelectedCheck,
): BrazeRefreshUseCase {

    private var lastRefreshTime: Instant = Instant.EPOCH

    override fun execute() {
        if (isDigitalTransformationEnabledUseCase.execute()) {
            // Seconds are truncated. A last refresh at 10:00:00 and a current time of 10:01:00.9
            // give 60, which uses the cache, while 10:01:01 gives 61 and refreshes fully.
            val timeSinceLastRefresh = Duration.between(lastRefreshTime, timeProvider.getInstant())

            // A full refresh runs at most once a minute; in between the cached cards are used
            if (timeSinceLastRefresh.seconds > 60) {
                brazeRepository.refreshContentCards()
                lastRefreshTime = Instant.now()
            } else {
                brazeRepository.refreshContentCardsFromCache()
            }
        }
    }

    override fun clear() {
        lastRefreshTime = Instant.EPOCH
    }
}
