/*
 * Moshi-parsed 3DS payment session response carrying only a nullable url.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.session

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Payment3dsSessionResponse(
    val url: String?
)
