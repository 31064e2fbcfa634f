/*
 * Single-method supplier of a card validation rule, usable as a lambda.
 */
package card.validation

import card.CardValidationRule

fun interface CardValidationRuleProvider {
    fun getCardValidationRule(): CardValidationRule
}
