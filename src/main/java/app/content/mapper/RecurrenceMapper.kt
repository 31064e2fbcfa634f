/*
 * Turns a card's recurrence entity into DashboardCard.Recurrence. Day names become DayOfWeek
 * values, and the optional start and end are parsed as ISO local times and then checked as a pair.
 * A bad time, an inconsistent window or an unknown day name throws IllegalArgumentException.
 */
package app.content.mapper

import app.cards.CardEnabledChecker
import app.dashboard.DashboardCard
import app.mapping.Mapper
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import uk.co.renmerex.datamodule.contentful.model.DashboardCardEntity

class RecurrenceMapper : Mapper<DashboardCardEntity.RecurrenceEntity, DashboardCard.Recurrence> {

    private fun parseTime(time: String): LocalTime {
        return try {
            LocalTime.parse(time, DateTimeFormatter.ISO_LOCAL_TIME)
        } catch (e: DateTimeParseException) {
            throw IllegalArgumentException("Bad time format for $time")
        }
    }

    private fun mapDays(days: List<String>): List<DayOfWeek> {
        // Each name is normalised by CardEnabledChecker.normalizeDay and upper-cased in the UK
        // locale, and the result must exactly match a DayOfWeek constant.
        return days.map { DayOfWeek.valueOf(CardEnabledChecker.normalizeDay(it).uppercase(Locale.UK)) }
    }

    override fun map(value: DashboardCardEntity.RecurrenceEntity): DashboardCard.Recurrence =
        with(value) {
            val startTimeParsed = startTime?.let { parseTime(it) }
            val endTimeParsed = endTime?.let { parseTime(it) }

            // A window is valid when both times are null, or when both are set and start is
            // strictly before end. For example, 09:00 to 17:00 passes, but 17:00 to 09:00, equal
            // times or a single time all throw.
            if (!((startTimeParsed == null && endTimeParsed == null) || (endTimeParsed != null && startTimeParsed != null && startTimeParsed.isBefore(endTimeParsed)))) {
                throw IllegalArgumentException("Both startTime and endTime should be provided & startTime must be before endTime")
            }

            DashboardCard.Recurrence(
                days = mapDays(days),
                startTime = startTimeParsed,
                endTime = endTimeParsed
            )
        }
}
