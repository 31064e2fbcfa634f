/*
 * Holds the CVC rule that providers hand out, starting at CardRules.cvcRuleValue. The
 * AtomicReference lets setCardValidationRule swap the rule while other threads read it.
 */
package card.validation

import card.CardRules
import card.CardValidationRule

import java.util.concurrent.atomic.AtomicReference

class CardValidationRuleHolder : CardValidationRuleProvider {
    private val cvcValidationRule = AtomicReference(CardRules.cvcRuleValue)

    override fun getCardValidationRule(): CardValidationRule = cvcValidationRule.get()
    fun setCardValidationRule(cardValidationRule: CardValidationRule) {
        this.cvcValidationRule.set(cardValidationRule)
    }
}
