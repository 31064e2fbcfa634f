/*
 * Turns the gap between two millisecond timestamps into a "last updated" phrase. Below one minute
 * it gives a just-now string. Otherwise formatTimePassed picks minutes, hours, days, weeks or
 * 28-day blocks by comparing the gap with the companion constants, and from 365 days on it gives a
 * long-ago string.
 */
package rewards2

import app.resources2.StringProvider
import app.resources4.ErrorCodes
import app.resources4.StringKeys
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES

class TimeAgoFormatter(
  private val stringProvider: StringProvider
) {

  /**
   * A negative gap, where currentTime precedes lastUpdatedTime, is below MINUTE and so reads as
   * just now.
   */
  fun formatLastUpdated(lastUpdatedTime: Long, currentTime: Long): String {
    val timePassed = currentTime - lastUpdatedTime

    return if (timePassed >= MINUTE) {
      stringProvider.getString(
        ErrorCodes.lastUpdated,
        formatTimePassed(timePassed)
      )
    } else {
      stringProvider.getString(ErrorCodes.justNow)
    }
  }

  private fun formatTimePassed(timePassed: Long): String {
    return when {
      // Counts truncate toward zero, so a gap of 90,000 ms gives 1 minute and one of 3,599,999 ms
      // gives 59.
      timePassed < HOUR && timePassed >= MINUTE -> {
        stringProvider.getQuantityString(
          StringKeys.minutesAgo,
          MILLISECONDS.toMinutes(timePassed).toInt(),
          MILLISECONDS.toMinutes(timePassed).toInt()
        )
      }
      timePassed < DAY && timePassed >= HOUR -> {
        stringProvider.getQuantityString(
          StringKeys.hoursAgo,
          MILLISECONDS.toHours(timePassed).toInt(),
          MILLISECONDS.toHours(timePassed).toInt()
        )
      }
      timePassed < WEEK && timePassed >= DAY -> {
        stringProvider.getQuantityString(
          StringKeys.daysAgo,
          MILLISECONDS.toDays(timePassed).toInt(),
          MILLISECONDS.toDays(timePassed).toInt()
        )
      }
      // Weeks are whole days divided by 7, so 13 days gives 1 and 27 days gives 3.
      timePassed < FOUR_WEEKS && timePassed >= WEEK -> {
        stringProvider.getQuantityString(
          StringKeys.weeksAgo,
          weeksBetween(timePassed),
          weeksBetween(timePassed)
        )
      }
      // Months here are 28-day blocks, so 60 days gives 2, and the highest value is 13 (364 / 28).
      timePassed < YEAR && timePassed >= FOUR_WEEKS -> {
        stringProvider.getQuantityString(
          StringKeys.monthsAgo,
          fourWeeksBetween(timePassed),
          fourWeeksBetween(timePassed)
        )
      }
      else -> stringProvider.getString(ErrorCodes.longAgo)
    }
  }

  private fun weeksBetween(timeInMillis: Long): Int {
    return (MILLISECONDS.toDays(timeInMillis) / 7).toInt()
  }

  private fun fourWeeksBetween(timeInMillis: Long): Int {
    return (MILLISECONDS.toDays(timeInMillis) / 28).toInt()
  }

  /**
   * Each branch's lower bound equals the previous branch's upper bound, so the ranges never
   * overlap.
   */
  private companion object {
    val MINUTE = MINUTES.toMillis(1)
    val HOUR = HOURS.toMillis(1)
    val DAY = DAYS.toMillis(1)
    val WEEK = DAYS.toMillis(7)
    val FOUR_WEEKS = DAYS.toMillis(28)
    val YEAR = DAYS.toMillis(365)
  }
}
