package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The wire field "message" is mapped to recipientMessage; promoterMessage keeps its own name.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PromoterCodeCheckResponse(
    val valid: Boolean,
    @Json(name = "message")
    val recipientMessage: String?,
    val promoterMessage: String?
)
