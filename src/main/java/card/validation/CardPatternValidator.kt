package card.validation

import java.util.regex.Matcher
import java.util.regex.Pattern

import card.CardValidationRule

/**
 * Helper class to check the card number parameter.
 */
class CardPatternValidator {
    /**
     * Check one field of the card number.
     *
     * @param text The card data number.
     * @param cardValidationRule The rule associated.
     * @return `true` plan is valid for the regular expression, `false` otherwise.
     */
    fun isValid(
        text: String,
        cardValidationRule: CardValidationRule
    ): Boolean {
        if (text.isBlank()) {
            return false
        }
        val pattern = Pattern.compile(cardValidationRule.matcher)
        val matcher: Matcher = pattern.matcher(text)
        // find() matches anywhere in the text, so the rule's regex must anchor itself to reject
        // extra characters.
        return if (matcher.find()) {
            // An empty validLengths list means any length passes once the pattern matches.
            if (cardValidationRule.validLengths.isEmpty()) {
                true
            } else {
                cardValidationRule.validLengths.contains(text.length)
            }
        } else {
            false
        }
    }
}
