/*
 * Holds a token payload: content may be null, but when present its refreshAfter and value strings
 * are both required.
 */
package uk.co.renmerex.coremodule.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Token(
    val content: ContentToken?,
) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class ContentToken(
        val refreshAfter: String,
        val value: String,
    )
}
