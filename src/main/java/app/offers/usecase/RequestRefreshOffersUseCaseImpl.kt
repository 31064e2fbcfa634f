/*
 * Throttles offer refreshes to at most one per minute. Each call compares the time provider's
 * instant with the stored last-refresh instant. It runs either the voucher-only refresh or the
 * full refresh on the provider's context.
 */
package app.offers.usecase

import app.coroutines.CoroutineContextProvider
import app.offersstore.LastRefreshedInstant
import app.timeprovider.TimeProvider
import app.usecase2.RequestRefreshOffersUseCase
import java.time.Duration
import kotlinx.coroutines.withContext

class RequestRefreshOffersUseCaseImpl(
    private val timeProvider: TimeProvider,
    private val refreshObnoTiaUseCase: RefreshObnoTiaUseCase,
    private val refreshVouchersUseCase: RefreshVouchersUseCase,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val lastRefreshedInstant: LastRefreshedInstant
) : RequestRefreshOffersUseCase {

    override suspend fun execute(refreshVouchersOnly: Boolean) {
        val now = timeProvider.getInstant()
        val lastRefresh = lastRefreshedInstant.get()

        val duration = Duration.between(lastRefresh, now)
        // Whole seconds must exceed 60, so a gap of 60.9 seconds gives 60 and is skipped, while 61
        // seconds refreshes. A last-refresh time in the future gives a negative value and is
        // skipped too.
        if (duration.seconds > 60) {
            withContext(coroutineContextProvider.context()) {
                if (refreshVouchersOnly) {
                    refreshVouchersUseCase.refresh()
                } else {
                    refreshObnoTiaUseCase.refresh()
                }
            }
            // Marked only after the refresh returns, so if it throws, the timestamp stays old and
            // the next call tries again.
            lastRefreshedInstant.markRefreshed()
        }
    }
}
