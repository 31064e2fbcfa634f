/*
 * Decides whether a month/year expiry string is well formed and not yet past. isValid requires a
 * slash, then checks the string against the CardRules.expiryDateRule pattern, then parses month
 * and year. Finally it compares an end-of-month calendar against the injected now, which callers
 * can fix to a known instant.
 */
package card.validation

import java.util.Calendar

import card.CardRules
import card.CardValidationRule

/**
 * Helper class to validate the expiration date of a card.
 */
class ExpiryDateValidator constructor(private val now: Calendar = Calendar.getInstance()) {
    private val cardValidationRule: CardValidationRule = CardRules.expiryDateRule
    private val cardPatternValidator: CardPatternValidator = CardPatternValidator()

    private fun getCurrentYear(calendar: Calendar): Int {
        return calendar[Calendar.YEAR]
    }

    private fun getCenturyPrefix(calendar: Calendar): String {
        // Takes the first two digits of the year in now, so 2025 gives "20".
        return getCurrentYear(calendar).toString().substring(0, 2)
    }

    private fun isNotExpired(month: Int, year: Int): Boolean {
        val userExpiryDate = toExpiryCalendar(month, year)
        // An expiry instant exactly equal to now still counts as valid.
        return userExpiryDate.timeInMillis >= now.timeInMillis
    }

    private fun toExpiryCalendar(month: Int, year: Int): Calendar {
        val expiryCalendar = Calendar.getInstance()
        // The two-digit year is appended to the century prefix, so "11/27" checked in 2025 becomes
        // 2027. The month is shifted because Calendar months are zero-based.
        expiryCalendar[Calendar.YEAR] = (getCenturyPrefix(now) + year).toInt()
        expiryCalendar[Calendar.MONTH] = month - 1
        // Day and clock fields are set to their actual maxima, so the comparison uses the end of
        // the expiry month rather than the current time of day.
        expiryCalendar[Calendar.DAY_OF_MONTH] = expiryCalendar.getActualMaximum(Calendar.DATE)
        expiryCalendar[Calendar.HOUR_OF_DAY] = expiryCalendar.getActualMaximum(Calendar.HOUR_OF_DAY)
        expiryCalendar[Calendar.MINUTE] = expiryCalendar.getActualMaximum(Calendar.MINUTE)
        expiryCalendar[Calendar.SECOND] = expiryCalendar.getActualMaximum(Calendar.SECOND)
        expiryCalendar[Calendar.MILLISECOND] = expiryCalendar.getActualMaximum(Calendar.MILLISECOND)
        return expiryCalendar
    }

    fun isValid(expiryDate: String): Boolean {
        // The slash is checked first so that split("/")[1] below always has a second element.
        if (!expiryDate.contains("/")) {
            return false
        }
        if (cardPatternValidator.isValid(expiryDate, cardValidationRule)) {
            try {
                val month = expiryDate.split("/")[0].toInt()
                val year = expiryDate.split("/")[1].toInt()
                return isNotExpired(month, year)
            } catch (nfe: NumberFormatException) {
                return false
            }
        }
        return false
    }
}
