/*
 * Converts an API error response into the exception the commerce layer throws. The numeric code
 * picks a CartError variant that carries the server message, wrapped in CommerceException. Code
 * 1004 is the one listed case that yields ItemsUnavailableException instead. Codes not listed fall
 * through to toErrorReason, which looks at the nested error list.
 */
package commerce.mapper

import app.commerce.error.CartError
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.ErrorResponse
import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.CommerceException
import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.ItemsUnavailableException

object CommerceErrorMapper : Mapper<ErrorResponse, Exception> {

    override fun map(value: ErrorResponse): Exception {
        return when (value.code) {
            1000 -> CommerceException(CartError.PopupCartError(value.message))
            1001 -> CommerceException(CartError.StandardCartError(value.message))
            1003 -> CommerceException(CartError.CartErrorWithMessage(value.message))
            // Keeps both the code and the message, while the other branches pass only the message
            // into a CartError.
            1004 -> ItemsUnavailableException(
                code = value.code,
                message = value.message
            )
            1005 -> CommerceException(CartError.GeneralCartError(value.message))
            1011 -> CommerceException(CartError.GenericCartError(value.message))
            1012 -> CommerceException(CartError.ValidationCartError(value.message))
            1013 -> CommerceException(CartError.RequestCartError(value.message))
            1024 -> CommerceException(CartError.ServiceCartError(value.message))
            1025 -> CommerceException(CartError.StateCartError(value.message))
            1026 -> CommerceException(CartError.ConflictCartError(value.message))
            1027 -> CommerceException(CartError.MissingItemsError(value.message))
            1028 -> CommerceException(CartError.LimitCartError(value.message))
            else -> CommerceException(value.toErrorReason())
        }
    }

    /**
     * Only the first nested error is checked. For example, errors [ACK002, X] give
     * LocationBlockedError. Errors [X, ACK002], an empty list or null errors give UnknownCartError
     * with the top-level code and message.
     */
    private fun ErrorResponse.toErrorReason(): CartError {
        val errorCode = errors?.firstOrNull()?.code
        return if (errorCode == "ACK002") {
            CartError.LocationBlockedError
        } else {
            CartError.UnknownCartError(this.code, this.message)
        }
    }
}
