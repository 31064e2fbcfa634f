package card.validation

import card.CardValidationRule

/**
 * Helper class to validate a card number with the Luhn algorithm.
 */
class LuhnValidator {
    private val cardPatternValidator: CardPatternValidator

    /**
     * Constructor of a [LuhnValidator]
     */
    init {
        cardPatternValidator = CardPatternValidator()
    }

    /**
     * Check if the pan number is correct using the Luhn check algorithm.
     *
     * @param pan The card number.
     * @return `true` if the last digit is valid with the Luhn check, `false` otherwise.
     */
    private fun luhnCheck(pan: String): Boolean {
        var sum = 0
        var alternate = false
        val cardLength = pan.length
        // Walks right to left so the check digit is never doubled, while every second digit from
        // it is.
        for (i in cardLength - 1 downTo 0) {
            // Throws NumberFormatException on a non-digit; only reached after the rule's pattern
            // has matched.
            var digit = pan.substring(i, i + 1).toInt()
            if (alternate) {
                digit *= 2
                if (digit > 9) {
                    // A doubled digit above 9 has its digits summed: 7*2=14 becomes 1+4=5, the
                    // same as 14-9.
                    digit = digit % 10 + 1
                }
            }
            sum += digit
            alternate = !alternate
        }
        return sum % 10 == 0
    }

    /**
     * Validate a pan number.
     *
     * @param text The card number.
     * @param cardValidationRule The rule to select which type of card you wanna test.
     * @return `true` if the pan is valid, `false` otherwise.
     */
    fun isValid(
        text: String,
        cardValidationRule: CardValidationRule
    ): Boolean {
        val valid = cardPatternValidator.isValid(text, cardValidationRule)
        return if (valid) {
            luhnCheck(text)
        } else {
            valid
        }
    }
}
