/*
 * format delegates to app.util's format extension, renamed on import, and formatDate delegates to
 * the shared format object that getUkDateFormat returns.
 */
package app.support

import app.store2.getUkDateFormat
import java.util.Date
import app.util.format as formatLondonDay

/**
 * The app's date texts: a day as the screens show it, and a date in the form the API takes.
 */
object DateFormats {

    /** The London calendar day of [date], as the order screens show it ("Monday 1 January 2024"). */
    fun format(date: Date): String = date.formatLondonDay()

    /** [date] in the API's form ([getUkDateFormat]); that format is shared, so this formats under its lock. */
    fun formatDate(date: Date): String {
        val format = getUkDateFormat()
        // Locking on that shared instance stops two threads from formatting with it at the same
        // moment.
        return synchronized(format) { format.format(date) }
    }
}
