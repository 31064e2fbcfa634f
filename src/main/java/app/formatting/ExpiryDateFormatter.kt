/*
 * Computes the days left from the current clock and picks one of two string resources given by the
 * caller.
 */
package app.formatting

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * The time left before an expiry date (epoch millis), in whole days rounded up: the single-day
 * text for one day or less, else the days text formatted with the count.
 */
object ExpiryDateFormatter {
    fun format(context: Context, expiryDate: Long, daysRes: Int, singleDayRes: Int): String {
        val millisLeft = expiryDate - System.currentTimeMillis()
        // This rounds up. For example, 36 hours left gives 2, exactly 24 hours gives 1, and any
        // past date gives 0 or less, so it shows the single-day text.
        val daysLeft = (millisLeft + TimeUnit.DAYS.toMillis(1) - 1) / TimeUnit.DAYS.toMillis(1)
        return if (daysLeft <= 1) {
            context.getString(singleDayRes)
        } else {
            context.getString(daysRes, daysLeft)
        }
    }
}
