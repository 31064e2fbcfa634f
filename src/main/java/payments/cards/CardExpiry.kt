package payments.cards

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import javax.inject.Inject

class CardExpiry @Inject constructor() {

    /**
     * Returns true if the given expiry date falls after the date one month before today.
     */
    fun isWithinGracePeriod(expiryDate: String): Boolean {
        val today = LocalDate.now()
        // A "03/25" expiry parses as 1 March 2025, since the formatter defaults the day to 1.
        val expiry = LocalDate.parse(expiryDate, formatter)
        // Expiry "03/25" checked on 15 April 2025 gives 1 March after 15 March, so false; on 31
        // March it gives true.
        return expiry.isAfter(today.minusMonths(1))
    }

    companion object {
        /**
         * Note: provide `DAY_OF_MONTH` default value, as LocalDate will not parse a date without a Day.
         *
         * Parses card expiry dates in the `MM/uu` format.
         */
        private val formatter: DateTimeFormatter by lazy(ExpiryFormatter)

    }
}

/**
 * Initializer for the lazily created expiry date formatter.
 */
private object ExpiryFormatter : () -> DateTimeFormatter {
    override fun invoke(): DateTimeFormatter =
        DateTimeFormatterBuilder()
            .appendPattern("MM/uu")
            .parseDefaulting(ChronoField.DAY_OF_MONTH, 1)
            .toFormatter()
}
