/*
 * Describes a JSON error body with two integer codes, a message and nested details listing invalid
 * parameter names.
 */
package uk.co.renmerex.coremodule.loyalty.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EnrollProgrammeErrorResponse(
    val errCode: Int,
    val errorCode: Int,
    val errorDetails: ErrorDetails,
    val message: String
) {

    @JsonClass(generateAdapter = true)
    data class ErrorDetails(
        val invalidParameters: List<String>
    )
}
