/*
 * Decides whether a stored instant is recent enough for the "new" label, by comparing it with a
 * cutoff seven days before TimeProvider's current instant.
 */
package app.mappers

import app.mapping.Mapper
import app.timeprovider.TimeProvider
import java.time.Duration
import java.time.Instant
import javax.inject.Inject

/**
 * Whether an offer counts as new (its "new" label): first stored on this device within the last
 * [NEW_FOR] (a week: the code names no period).
 */
class FirstTimeStoredToIsNewMapper @Inject constructor(private val timeProvider: TimeProvider) : Mapper<Instant, Boolean> {
    /**
     * The comparison is strict. With now at day 10 noon the cutoff is day 3 noon, so an instant
     * exactly at day 3 noon is not new and one a millisecond later is. Instants in the future
     * count as new.
     */
    override fun map(value: Instant): Boolean = value.isAfter(timeProvider.getInstant().minus(NEW_FOR))

    private companion object {
        // Seven days of exactly 24 hours each.
        val NEW_FOR: Duration = Duration.ofDays(7)
    }
}
