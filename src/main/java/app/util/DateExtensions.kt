/*
 * Compares and formats instants by their calendar day in the zone getLondonZone gives. So two
 * instants minutes apart count as different days when midnight falls between them there.
 */
package app.util

import app.store2.getLondonZone
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

private val SECTION_DATE_FORMAT = DateTimeFormatter.ofPattern("EEEE d MMMM yyyy", Locale.UK)

private fun Date.londonDay(): LocalDate = toInstant().atZone(getLondonZone()).toLocalDate()

/** True when the two instants fall on different calendar days in London. */
fun Date.isDifferentDay(other: Date): Boolean = londonDay() != other.londonDay()

/** The London calendar day of this instant, as a section header shows it ("Monday 1 January 2024"). */
fun Date.format(): String = SECTION_DATE_FORMAT.format(londonDay())
