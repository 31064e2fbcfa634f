package uk.co.brilevia.costa.costa.data.loyalty.exception

import errors2.DisplayType as ErrorDisplay
import errors2.GlobalError
import app.resources4.ErrorCodes
import uk.co.renmerex.coremodule.domain.exception.CostaException

/**
 * The private constructor means only classes nested here can extend it. Of these, only
 * InvalidCredentials does; the others extend CostaException directly, so a catch on
 * LoyaltyException does not match them.
 */
sealed class LoyaltyException private constructor(
    errorCode: String,
    description: String
) : CostaException(errorCode, description) {

    /**
     * The message puts the code first, so code "409" gives "409 - Email already registered". The
     * domain error is marked SILENT.
     */
    data class EmailAlreadyRegistered(
        private val code: String
    ) : CostaException(code, "$code - Email already registered") {

        override fun toDomainError(): GlobalError =
            GlobalError(
                type = ErrorCodes.defaultType,
                code = ErrorCodes.invalidInputCode,
                module = ErrorCodes.defaultModule,
                display = ErrorDisplay.SILENT
            )
    }

    data class InvalidInviteFriendCode(
        private val code: String
    ) : CostaException(code, "$code - Invite code is invalid") {

        /**
         * This has the same mapping as EmailAlreadyRegistered and InvalidCardNumber:
         * invalidInputCode, the default module and SILENT.
         */
        override fun toDomainError(): GlobalError =
            GlobalError(
                type = ErrorCodes.defaultType,
                code = ErrorCodes.invalidInputCode,
                module = ErrorCodes.defaultModule,
                display = ErrorDisplay.SILENT
            )
    }

    data class AccountBlocked(
        private val code: String
    ) : CostaException(code, "$code - Account is blocked") {

        /**
         * Unlike the input errors, this sets domain and detail from the account-blocked constants
         * and passes no display. The GlobalError therefore keeps its own default display.
         */
        override fun toDomainError(): GlobalError =
            GlobalError(
                type = ErrorCodes.defaultType,
                code = ErrorCodes.accountBlockedCode,
                module = ErrorCodes.accountBlockedModule,
                domain = ErrorCodes.accountBlockedDomain,
                detail = ErrorCodes.accountBlockedDetail
            )
    }

    data class CardRetrievalError(
        private val code: String
    ) : CostaException(code, "$code - The card either doesn't exist or doesn't belong to you.") {

        /**
         * The message says the card is missing or not the user's, but the domain error only
         * carries cardRetrievalCode, shown SILENT.
         */
        override fun toDomainError(): GlobalError =
            GlobalError(
                type = ErrorCodes.defaultType,
                code = ErrorCodes.cardRetrievalCode,
                module = ErrorCodes.defaultModule,
                display = ErrorDisplay.SILENT
            )
    }

    data class InvalidCardNumber(
        private val code: String
    ) : CostaException(code, "$code - Please use a valid card number") {

        override fun toDomainError(): GlobalError =
            GlobalError(
                type = ErrorCodes.defaultType,
                code = ErrorCodes.invalidInputCode,
                module = ErrorCodes.defaultModule,
                display = ErrorDisplay.SILENT
            )
    }

    /**
     * Here the code follows the text, so "500" gives "Unknown error - error code: 500".
     */
    data class UnknownError(
        private val code: String
    ) : CostaException(code, "Unknown error - error code: $code") {

        override fun toDomainError(): GlobalError =
            GlobalError(
                type = ErrorCodes.defaultType,
                code = ErrorCodes.unknownErrorCode,
                module = ErrorCodes.defaultModule
            )
    }

    /**
     * InvalidCredentials is the only nested class built through LoyaltyException's private
     * constructor.
     */
    data class InvalidCredentials(
        private val code: String
    ) : LoyaltyException(code, "$code - invalidCredentials") {

        override fun toDomainError(): GlobalError =
            GlobalError(
                type = ErrorCodes.defaultType,
                code = ErrorCodes.invalidCredentialsCode,
                module = ErrorCodes.defaultModule
            )
    }

    /**
     * This is not a data class, so it has identity equality. Its message leaves out the code,
     * which reaches only the base constructor.
     */
    class QuaviNorRetrievalError(
        private val code: String
    ) : CostaException(code, "Unable to retrieve contact preferences") {

        /**
         * This is the only mapping here that asks for a POPUP display.
         */
        override fun toDomainError(): GlobalError =
            GlobalError(
                type = ErrorCodes.unknownErrorCode,
                code = ErrorCodes.quaviNorCode,
                module = ErrorCodes.defaultModule,
                display = ErrorDisplay.POPUP
            )
    }

    data class ServersUnavailable(
        private val code: String
    ) : CostaException(code, "servers unavailable - error code: $code") {

        /**
         * The code appears in the message only; every code maps to the same
         * serversUnavailableCode.
         */
        override fun toDomainError(): GlobalError =
            GlobalError(
                type = ErrorCodes.defaultType,
                code = ErrorCodes.serversUnavailableCode,
                module = ErrorCodes.defaultModule
            )
    }

    data class IncorrectPassword(
        private val code: String
    ) : CostaException(code, "$code - changePasswordIncorrectPassword") {

        /**
         * This shares invalidCredentialsCode with InvalidCredentials, so both give equal domain
         * errors even though this class is not a LoyaltyException.
         */
        override fun toDomainError(): GlobalError =
            GlobalError(
                type = ErrorCodes.defaultType,
                code = ErrorCodes.invalidCredentialsCode,
                module = ErrorCodes.defaultModule
            )
    }

    data class IncorrectEmail(
        private val code: String
    ) : CostaException(code, "could not find email - error code: $code") {

        /**
         * The message names a missing email, and the error maps to incorrectEmailCode with the
         * default display.
         */
        override fun toDomainError(): GlobalError =
            GlobalError(
                type = ErrorCodes.defaultType,
                code = ErrorCodes.incorrectEmailCode,
                module = ErrorCodes.defaultModule
            )
    }
}
