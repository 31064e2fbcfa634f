/*
 * Turns a numeric error code string from the 3DS payment flow into a CommerceException by wrapping
 * it in an ErrorResponse and passing that to CommerceErrorMapper.
 */
package error

import app.mapping.Mapper
import commerce.mapper.CommerceErrorMapper
import uk.co.brilevia.costa.costa.data.commerce.api.model.ErrorResponse
import uk.co.brilevia.costa.costa.domain.feature.commerce.exception.CommerceException

object ThreeDsErrorMapper : Mapper<String?, CommerceException?> {

    override fun map(value: String?): CommerceException? {
        // Null or non-numeric input such as "abc" gives null, so map returns null; "402" gives
        // 402.
        val errorCode = value?.toIntOrNull()?.toInt()
        return errorCode?.let {
            val errorResponse = ErrorResponse(
                errorCode,
                "3ds payment error",
                listOf()
            )
            // This return leaves map itself, not just the let block.
            return CommerceErrorMapper.map(errorResponse) as CommerceException
        }
    }

}
