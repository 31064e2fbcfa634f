package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep

/**
 * A response returned by the API, including status
 */
@Keep
data class ErrorResponse(
    val code: Int,
    val message: String,
    val errors: List<Error>?
) {
    /**
     * Kept whole so the nested error's code field survives shrinking.
     */
    @Keep
    data class Error(
        val code: String
    )
}
