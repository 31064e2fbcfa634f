/*
 * Turns an error response into a typed exception. A recognised exception code becomes its matching
 * ExpressException subtype carrying that code, and anything else becomes UnknownErrorException.
 */
package app.express2

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.express.api.exception.ExpressException
import uk.co.brilevia.costa.costa.data.express.api.model.ExpressErrorResponse

internal object ExpressExceptionMapper : Mapper<ExpressErrorResponse, ExpressException> {
    override fun map(value: ExpressErrorResponse): ExpressException {
        val errorCode = value.exception.exceptionCode

        // A match returns straight out of map. A null code or an unlisted code falls through to
        // the fallback below.
        errorCode?.let {
            when (errorCode) {
                "EL106" -> return ExpressException.BusinessException(errorCode)
                "EL110" -> return ExpressException.DuplicatedKeyIDException(errorCode)
                "EL111" -> return ExpressException.UnknownQRCodeException(errorCode)
                "EL200" -> return ExpressException.DuplicatedQRCodeException(errorCode)
                "EL201" -> return ExpressException.TamperedQRCodeException(errorCode)
                "EL203" -> return ExpressException.ExpiredQRCodeException(errorCode)
                "EL204" -> return ExpressException.MissingJWTFieldsException(errorCode)
            }
        }
        // For example, code "EL999" yields UnknownErrorException("EL999"), while a null code
        // yields UnknownErrorException("Unknown").
        return ExpressException.UnknownErrorException(errorCode ?: "Unknown")
    }
}
