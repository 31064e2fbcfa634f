/*
 * Turns a seven-character string of 0s and 1s into the days marked 1, in week order; a wrong
 * length or any other character throws IllegalStateException.
 */
package obnotia.mapper

import app.mapping.Mapper
import java.time.DayOfWeek

class ActiveDaysMapper : Mapper<String, List<DayOfWeek>> {
    override fun map(value: String): List<DayOfWeek> {
        check(value.length == 7) { "Active days string must contain 7 characters" }
        return value.foldIndexed(mutableListOf()) { dayOfWeekAsCharAsInt, mapped, char ->
            val dayOfWeek = DayOfWeek.of(dayOfWeekAsCharAsInt + 1)
            val day: DayOfWeek? = when (char) {
                '0' -> null
                '1' -> dayOfWeek
                else -> error("Active days string must only contain 0s and 1s")
            }
            day?.let { mapped.add(it) } // Java.add returns a bool
            return@foldIndexed mapped
        }
    }
}
