/*
 * Moshi-generated model of an Akamai error body: a list of errors, each holding only a string
 * code.
 */
package uk.co.brilevia.costa.costa.data.akamai

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AkamaiErrorResponse(
    val errors: List<Error>
) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class Error(
        val code: String
    )
}
