package commerce.mapper

import app.commerce.error.CartError
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.ErrorResponse
import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.CommerceException
import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.ItemsUnavailableException

object CommerceErrorMapper : Mapper<ErrorResponse, Exception> {

    override fun map(value: ErrorResponse): Exception {
        // Known codes map to specific cart errors; 1004 becomes its own exception type so callers
        // can catch unavailable items apart from other cart failures.
        return when (value.code) {
            1000 -> CommerceException(CartError.Code1000Error(value.message))
            1001 -> CommerceException(CartError.Code1001Error(value.message))
            1003 -> CommerceException(CartError.CartErrorWithMessage(value.message))
            1004 -> ItemsUnavailableException(
                code = value.code,
                message = value.message
            )
            1005 -> CommerceException(CartError.Code1005Error(value.message))
            1011 -> CommerceException(CartError.Code1011Error(value.message))
            1012 -> CommerceException(CartError.Code1012Error(value.message))
            1013 -> CommerceException(CartError.Code1013Error(value.message))
            1024 -> CommerceException(CartError.Code1024Error(value.message))
            1025 -> CommerceException(CartError.Code1025Error(value.message))
            1026 -> CommerceException(CartError.Code1026Error(value.message))
            1027 -> CommerceException(CartError.Code1027Error(value.message))
            1028 -> CommerceException(CartError.Code1028Error(value.message))
            else -> CommerceException(value.toErrorReason())
        }
    }

    /**
     * For unknown codes only the first nested error is checked; "ACK002" means a blocked location,
     * anything else keeps the top-level code and message.
     */
    private fun ErrorResponse.toErrorReason(): CartError {
        // A null or empty errors list falls through to the unknown error.
        val errorCode = errors?.firstOrNull()?.code
        return if (errorCode == "ACK002") {
            CartError.LocationBlockedError
        } else {
            CartError.UnknownCartError(this.code, this.message)
        }
    }
}
