package app.formatting

import android.content.Context
import androidx.annotation.StringRes
import java.util.concurrent.TimeUnit

/**
 * The time left until an expiry date (epoch milliseconds), in whole days rounded up: the single-day
 * string for one day, else the days string formatted with the count (0 once the date has passed).
 */
object ExpiryDateFormatter {
    fun format(context: Context, expiryDate: Long, @StringRes daysRes: Int, @StringRes singleDayRes: Int): String {
        val millisLeft = (expiryDate - System.currentTimeMillis()).coerceAtLeast(0)
        val dayMillis = TimeUnit.DAYS.toMillis(1)
        val days = (millisLeft + dayMillis - 1) / dayMillis
        return if (days == 1L) context.getString(singleDayRes) else context.getString(daysRes, days.toInt())
    }
}
