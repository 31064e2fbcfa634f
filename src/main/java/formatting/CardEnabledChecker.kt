package formatting

/**
 * Display formatting of loyalty card numbers.
 */
object CardEnabledChecker {

    /** "1234567890123456" becomes "1234 5678 9012 3456"; a last group may be shorter. */
    fun addWhitespaceAfterEachFourDigits(cardNumber: String): String =
        cardNumber.chunked(4).joinToString(" ")
}
