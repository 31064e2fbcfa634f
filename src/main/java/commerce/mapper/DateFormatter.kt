package commerce.mapper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * The commerce service's order timestamps (`created_at`): "yyyy-MM-dd HH:mm:ss" in UTC
 * (PlacedOrderMapper names it CommerceDateFormatter).
 */
class DateFormatter @Inject constructor() {

    /** Throws java.text.ParseException when the text is not such a timestamp. */
    fun parse(text: String): Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .parse(text)!!
}
