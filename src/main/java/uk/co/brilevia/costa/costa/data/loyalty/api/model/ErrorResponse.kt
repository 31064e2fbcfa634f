/*
 * Error body whose nested Exception carries a single exceptionCode string.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep

@Keep
data class ErrorResponse(val exception: Exception) {

    @Keep
    data class Exception(val exceptionCode: String)
}
