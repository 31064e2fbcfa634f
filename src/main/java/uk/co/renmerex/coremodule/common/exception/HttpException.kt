/*
 * Wraps an HTTP status code and message as a CostaException, passing the code to the parent as a
 * string.
 */
package uk.co.renmerex.coremodule.common.exception

import app.resources4.ErrorCodes
import errors2.GlobalError
import uk.co.renmerex.coremodule.domain.exception.CostaException

data class HttpException(
    val code: Int,
    override val message: String
) : CostaException(code.toString(), message) {

    /**
     * Ignores code and message, so every instance maps to the same GlobalError built from fixed
     * ErrorCodes values.
     */
    override fun toDomainError(): GlobalError {
        return GlobalError(ErrorCodes.errorTitle, ErrorCodes.errorMessage, ErrorCodes.errorButtonText)
    }
}
