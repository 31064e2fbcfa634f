/*
 * Exception for a missing connection. Its domain error is always built from the fixed no-internet
 * heading, subtitle and action codes, so its own code and description do not affect it.
 */
package uk.co.renmerex.coremodule.domain.exception

import errors2.GlobalError
import app.resources4.ErrorCodes

data class NoInternetException(
    val exceptionCode: String,
    val exceptionDescription: String = ""
) : CostaException(
    errorCode = exceptionCode,
    errorDescription = exceptionDescription
) {
    override fun toDomainError(): GlobalError =
        GlobalError(ErrorCodes.noInternetHeading, ErrorCodes.noInternetSubtitle, ErrorCodes.errorAction)
}
