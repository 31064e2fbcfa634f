/*
 * A single shared holder whose only writer, markRefreshed, stamps the time provider's current
 * instant.
 */
package app.offersstore

import app.timeprovider.TimeProvider
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton

/**
 * When the offers were last refreshed (RequestRefreshOffersUseCaseImpl's once-a-minute limit), kept for the
 * life of the process: none yet reads as the epoch, so the first request refreshes.
 */
@Singleton
class LastRefreshedInstant @Inject constructor(private val timeProvider: TimeProvider) {

    /**
     * Volatile so that a stamp written on one thread is seen by get on another.
     */
    @Volatile
    private var lastRefreshed: Instant = Instant.EPOCH

    fun get(): Instant = lastRefreshed

    fun markRefreshed() {
        lastRefreshed = timeProvider.getInstant()
    }
}
