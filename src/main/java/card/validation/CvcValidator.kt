/*
 * Validates a CVC against whatever rule the provider returns at call time and passes the boolean
 * to the result handler. Nothing is returned to the caller.
 */
package card.validation

import com.worldpay.access.checkout.validation.result.handler.CvcValidationResultHandler

/**
 * Helper class to validate the Card Verification Code.
 */
class CvcValidator (private val cvcValidationResultHandler: CvcValidationResultHandler, private val cardValidationRuleProvider: CardValidationRuleProvider) {

    private val cardPatternValidator: CardPatternValidator

    init {
        cardPatternValidator = CardPatternValidator()
    }

    fun validate(cvc: String) {
        val valid = cardPatternValidator.isValid(cvc, cardValidationRuleProvider.getCardValidationRule())
        cvcValidationResultHandler.handleResult(valid)
    }
}
