/*
 * Exception carrying a numeric code, converted to a string for CostaException, plus a message.
 */
package uk.co.brilevia.costa.costa.domain.feature.commerce.exception

import app.resources4.ErrorCodes
import errors2.GlobalError
import uk.co.renmerex.coremodule.domain.exception.CostaException

/**
 * Thrown when items of a commerce request are unavailable.
 */
data class ItemsUnavailableException(
    private val code: Int,
    override val message: String
): CostaException(code.toString(), message) {

    /**
     * Whatever code or message arrives, the domain error uses the fixed items-unavailable entries
     * from ErrorCodes.
     */
    override fun toDomainError(): GlobalError =
        GlobalError(
            ErrorCodes.itemsUnavailableTitle,
            ErrorCodes.itemsUnavailableMessage,
            ErrorCodes.errorAction
        )
}
