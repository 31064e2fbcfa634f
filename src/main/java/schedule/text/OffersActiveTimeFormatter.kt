/*
 * Turns lists of active hours (0 to 23) and active weekdays into one readable schedule line.
 * format checks the list sizes, treats a full list of 24 hours or 7 days as empty, and passes both
 * to formatSchedule, which returns null when both are empty. formatHours and formatDays each merge
 * runs of values into ranges and render them with StringProvider templates and UK-locale names. A
 * value joins a range only when it is one more than the previous value, so ascending input gives
 * the fewest ranges.
 */
package schedule.text

import app.resources2.StringProvider
import app.resources4.ErrorCodes
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class OffersActiveTimeFormatter(private val strings: StringProvider) {
    private fun formatDays(activeDays: List<DayOfWeek>): String {
        // Collapse consecutive days into (first, last) ranges
        val daysRanges = mutableListOf<Pair<DayOfWeek, DayOfWeek>>()
        var currentRange: Pair<DayOfWeek, DayOfWeek>? = null
        for ((i, day) in activeDays.withIndex()) {
            // DayOfWeek.minus wraps around the week, so MONDAY extends a range ending on SUNDAY
            // when it comes right after it in the list.
            if (currentRange != null && currentRange.second == day.minus(1)) {
                currentRange = Pair(currentRange.first, day)
                // The last element must close its range here, because no later iteration would add
                // it.
                if (i == activeDays.lastIndex) {
                    daysRanges += currentRange
                }
            } else {
                if (currentRange != null) {
                    daysRanges += currentRange as Pair<DayOfWeek, DayOfWeek>
                }
                currentRange = Pair(day, day)
                if (i == activeDays.lastIndex) {
                    daysRanges += currentRange
                }
            }
        }
        return daysRanges.joinToString(strings[ErrorCodes.ListSeparator]) { (start, end) ->
            if (start != end) {
                strings[ErrorCodes.TimeRangeFormat, start.getDisplayName(TextStyle.SHORT, Locale.UK), end.getDisplayName(TextStyle.SHORT, Locale.UK)]
            } else {
                // A single day that is the only range is written in full, e.g. [FRIDAY] gives
                // Friday; in every other case short names are used.
                start.getDisplayName(if (daysRanges.size == 1) TextStyle.FULL else TextStyle.SHORT, Locale.UK)
            }
        }
    }

    private fun formatHours(activeHours: List<Int>): String {
        // Collapse consecutive hours into (first, last) ranges
        val hoursRanges = mutableListOf<Pair<Int, Int>>()
        var currentRange: Pair<Int, Int>? = null
        for ((i, hour) in activeHours.withIndex()) {
            if (currentRange != null && currentRange.second == hour - 1) {
                currentRange = Pair(currentRange.first, hour)
                if (i == activeHours.lastIndex) {
                    hoursRanges += currentRange
                }
            } else {
                if (currentRange != null) {
                    hoursRanges += currentRange as Pair<Int, Int>
                }
                currentRange = Pair(hour, hour)
                if (i == activeHours.lastIndex) {
                    hoursRanges += currentRange
                }
            }
        }
        return hoursRanges.joinToString(strings[ErrorCodes.ListSeparator]) { (start, end) ->
            if (start == 0) {
                // end + 1 is the hour the range stops, e.g. [0, 1, 2] becomes UntilHour with
                // formatHour(3), and [9, 10, 11] falls to the last branch with formatHour(9) and
                // formatHour(12).
                strings[ErrorCodes.UntilHour, formatHour(end + 1)]
            } else if (end == 23) {
                strings[ErrorCodes.FromHour, formatHour(start)]
            } else {
                strings[ErrorCodes.TimeRangeFormat, formatHour(start), formatHour(end + 1)]
            }
        }
    }

    /**
     * Formats a whole hour with the pattern "ha", which is the unpadded clock hour followed by the
     * am/pm marker, in the UK locale.
     */
    private fun formatHour(hour: Int): String = LocalTime.of(hour, 0).format(DateTimeFormatter.ofPattern("ha", Locale.UK))

    private fun formatSchedule(activeHours: List<Int>, activeDays: List<DayOfWeek>): String? {
        if (activeHours.isEmpty() && activeDays.isEmpty()) {
            return null
        }

        val hoursText = formatHours(activeHours)
        val daysText = formatDays(activeDays)
        val description = StringBuilder()
        description.append(strings[ErrorCodes.ScheduleLabel])
        // An empty list joins to an empty string, so the hours or days part and its suffix are
        // left out.
        if (!hoursText.isBlank()) {
            description.append(hoursText)
            description.append(strings[ErrorCodes.HoursSuffix])
        }
        if (!daysText.isBlank()) {
            description.append(daysText)
            description.append(strings[ErrorCodes.DaysSuffix])
        }
        // trim drops any leading or trailing whitespace that the label or suffix templates carry.
        return description.toString().trim()
    }

    fun format(activeHours: List<Int>, activeDays: List<DayOfWeek>): String? {
        // Only the sizes are checked here; the values and their order are not.
        require(activeHours.size <= 24 && activeDays.size <= 7) {
            "There can be no more than 24 active hours and 7 active days, but there were ${activeHours.size}" +
                    " active hours and ${activeDays.size} active days"
        }
        // A full set of hours or days means no restriction on that dimension
        return formatSchedule(activeHours.takeUnless { it.size == 24 }.orEmpty(), activeDays.takeUnless { it.size == 7 }.orEmpty())
    }
}
