/*
 * Turns payment failures into a closed set of exceptions that pass a code and description up to
 * CostaException and convert themselves into a GlobalError. Each subclass copies its own code into
 * errorCode and uses the same title and positive-button value. Only errorMessage differs, so a new
 * case needs a new subclass with its own message constant.
 */
package uk.co.brilevia.costa.costa.data.payment.exception

import app.resources4.ErrorCodes
import errors2.GlobalError
import app.resources6.ResourceIdsSecondary
import uk.co.renmerex.coremodule.domain.exception.CostaException

/**
 * Because the class is sealed, a when expression over a PaymentsException can cover the four
 * subclasses without an else branch.
 */
sealed class PaymentsException(
    private val exceptionCode: String,
    private val exceptionDescription: String,
) : CostaException(exceptionCode, exceptionDescription) {

    data class AccountBlockedException(
        private val code: String,
        private val description: String,
    ) : PaymentsException(code, description) {
        /**
         * The constructor code goes straight into errorCode, so AccountBlockedException("X", "d")
         * reports "X" while its message comes from accountBlockedCode.
         */
        override fun toDomainError(): GlobalError = GlobalError(
            errorCode = code,
            errorTitle = ResourceIdsSecondary.errorTitle,
            errorMessage = ErrorCodes.accountBlockedCode,
            positiveButtonRes = ErrorCodes.defaultModule
        )
    }

    data class CardRetrievalException(
        private val code: String,
        private val description: String,
    ) : PaymentsException(code, description) {
        override fun toDomainError(): GlobalError = GlobalError(
            errorCode = code,
            errorTitle = ResourceIdsSecondary.errorTitle,
            errorMessage = ErrorCodes.cardRetrievalCode,
            positiveButtonRes = ErrorCodes.defaultModule
        )
    }

    data class InvalidCardNumberException(
        private val code: String,
        private val description: String,
    ) : PaymentsException(code, description) {
        override fun toDomainError(): GlobalError = GlobalError(
            errorCode = code,
            errorTitle = ResourceIdsSecondary.errorTitle,
            errorMessage = ErrorCodes.invalid_card,
            positiveButtonRes = ErrorCodes.defaultModule
        )
    }

    data class UnknownErrorException(
        private val code: String,
        private val description: String,
    ) : PaymentsException(code, description) {
        override fun toDomainError(): GlobalError = GlobalError(
            errorCode = code,
            errorTitle = ResourceIdsSecondary.errorTitle,
            errorMessage = ErrorCodes.unknownErrorCode,
            positiveButtonRes = ErrorCodes.defaultModule
        )
    }
}
