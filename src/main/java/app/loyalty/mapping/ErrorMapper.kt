/*
 * Matching on the code is exact and case-sensitive, so "InvalidCredentials" falls through to
 * UnknownError. Every case receives the code itself. The function returns the Throwable instead of
 * throwing it, so the caller decides when to throw. A new code needs both a when branch and a
 * LoyaltyException case.
 */
package app.loyalty.mapping

import uk.co.brilevia.costa.costa.data.loyalty.api.model.ErrorResponse
import uk.co.brilevia.costa.costa.data.loyalty.exception.LoyaltyException

/**
 * The loyalty service's error body `{"exception":{"exceptionCode":...}}` as the exception the app
 * handles: each code names its LoyaltyException case; any other code is an UnknownError keeping it.
 */
object ErrorMapper {
    fun map(value: ErrorResponse): Throwable = with(value.exception.exceptionCode) {
        when (this) {
            "invalidCredentials" -> LoyaltyException.InvalidCredentials(this)
            "emailAlreadyRegistered" -> LoyaltyException.EmailAlreadyRegistered(this)
            "incorrectEmail" -> LoyaltyException.IncorrectEmail(this)
            "incorrectPassword" -> LoyaltyException.IncorrectPassword(this)
            "accountBlocked" -> LoyaltyException.AccountBlocked(this)
            "cardRetrievalError" -> LoyaltyException.CardRetrievalError(this)
            "invalidCardNumber" -> LoyaltyException.InvalidCardNumber(this)
            "invalidInviteFriendCode" -> LoyaltyException.InvalidInviteFriendCode(this)
            "serversUnavailable" -> LoyaltyException.ServersUnavailable(this)
            else -> LoyaltyException.UnknownError(this)
        }
    }
}
