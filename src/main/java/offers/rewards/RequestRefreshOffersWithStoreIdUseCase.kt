/*
 * Refreshes offers on the IO context whenever the store ID changes; for an unchanged store it
 * refreshes only once the last refresh is over 60 seconds old, and lastStoreId and lastRefreshTime
 * hold that state between calls.
 */
package offers.rewards

import javax.inject.Inject
import app.offers.usecase.RefreshObnoTiaUseCase
import app.coroutines.CoroutineContextProvider
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.withContext
import app.timeprovider.TimeProvider

class RequestRefreshOffersWithStoreIdUseCase @Inject constructor(
    private val timeProvider: TimeProvider,
    private val refreshObnoTiaUseCase: RefreshObnoTiaUseCase,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    private var lastRefreshTime = Instant.EPOCH

    private var lastStoreId = ""

    suspend fun execute(
        storeId: String
    ) {
        if (storeId != lastStoreId) {
            withContext(coroutineContextProvider.io()) {
                refreshObnoTiaUseCase.refresh(storeId)
            }
            // State is set only after refresh returns, so a refresh that throws leaves it
            // unchanged and the next call retries.
            lastRefreshTime = timeProvider.getInstant()
            lastStoreId = storeId
        } else if (lastRefreshTime.refreshRequired()) {
            withContext(coroutineContextProvider.io()) {
                refreshObnoTiaUseCase.refresh(storeId)
            }
            lastRefreshTime = timeProvider.getInstant()
        }
    }

    /**
     * Whole seconds are compared strictly: 60.9 s elapsed gives 60 and no refresh, while 61 s
     * gives a refresh.
     */
    private fun Instant.refreshRequired(): Boolean = Duration.between(this, timeProvider.getInstant()).seconds > OFFER_REFRESH_DELTA

    companion object {
        private const val OFFER_REFRESH_DELTA = 60L
    }
}
