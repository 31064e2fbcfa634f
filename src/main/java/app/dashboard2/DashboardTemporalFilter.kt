/*
 * Keeps only cards valid at the provided current date-time, meaning cards that are not expired,
 * recur on today's weekday and fall inside the recurrence's time window. Sections whose type
 * matches a DashboardCardType value pass through untouched. Other sections left with no valid
 * cards are dropped. The dashboard is copied only if the section list changed.
 */
package app.dashboard2

import app.dashboard.Dashboard
import app.dashboard.DashboardCard
import app.onboarding2.DashboardCardType
import javax.inject.Provider
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime

class DashboardTemporalFilter(
    private val localDateTimeProvider: Provider<LocalDateTime>
) {
    /**
     * A card with no expiry never expires, while one expiring at exactly the current time already
     * counts as expired.
     */
    private fun DashboardCard.isNotExpired(date: LocalDateTime) =
        expiresAt?.isAfter(date) ?: true

    private fun DashboardCard.isOnDay(dayOfWeek: DayOfWeek) =
        recurrence.days.contains(dayOfWeek)

    /**
     * Both bounds are exclusive: with a 09:00 to 17:00 window, a card checked at exactly 09:00 is
     * hidden. A missing bound on either end means the card is valid all day.
     */
    private fun DashboardCard.isWithinTimeRange(time: LocalTime) =
        recurrence.startTime == null ||
            recurrence.endTime == null ||
            time.isAfter(recurrence.startTime) && time.isBefore(recurrence.endTime)

    private fun DashboardCard.isCurrentlyValid(currentDateTime: LocalDateTime) =
        isNotExpired(currentDateTime) &&
            isOnDay(currentDateTime.dayOfWeek) &&
            isWithinTimeRange(currentDateTime.toLocalTime())

    fun filter(dashboard: Dashboard) =
        localDateTimeProvider.get().let { currentDateTime ->
            dashboard
                .sections
                .map { section ->
                    if (excludedSectionTypes.contains(section.type)) {
                        section
                    } else {
                        section.cards
                            .filter { it.isCurrentlyValid(currentDateTime) }
                            .ifEmpty { null }
                            ?.let { cards -> if (cards != section.cards) section.copy(cards = cards) else section }
                    }
                }
                .filterNotNull()
                .takeIf { it != dashboard.sections }
                ?.run { dashboard.copy(sections = this) }
                ?: dashboard
        }

    private companion object {
        // Section types that are never filtered by date and time
        private val excludedSectionTypes = DashboardCardType.values().map { it.type }
    }
}
