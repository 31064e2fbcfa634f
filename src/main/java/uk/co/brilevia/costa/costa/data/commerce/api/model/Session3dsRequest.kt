/*
 * Request body for starting a 3DS session: a shop id, a payment method with optional card data,
 * and nullable callback URL, accept and user-agent headers and session id. Moshi-generated
 * adapters map each nested class to the JSON keys given by its @Json names.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only callbackUrl has a default, so callers may omit it, but the other nullable fields must still
 * be passed.
 */
@Keep
@JsonClass(generateAdapter = true)
data class Session3dsRequest(
    @Json(name = "shop")
    val shop: Shop,
    @Json(name = "payment")
    val payment: Payment,
    @Json(name = "callback_url")
    val callbackUrl: String? = null,
    @Json(name = "acceptHeader")
    val acceptHeader: String?,
    @Json(name = "userAgentHeader")
    val userAgentHeader: String?,
    @Json(name = "sessionId")
    val sessionId: String?,
) {

    @Keep
    @JsonClass(generateAdapter = true)
    data class Shop(
        @Json(name = "shop_id")
        val shopId: String,
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class Payment(
        @Json(name = "additional_data")
        val additionalData: AdditionalData?,
        @Json(name = "method")
        val method: String
    ) {
        /**
         * All three card fields are non-null, so card data is either complete or additionalData is
         * null.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class AdditionalData(
            @Json(name = "card_number")
            val cardNumber: String,
            @Json(name = "card_type")
            val cardType: String,
            @Json(name = "token")
            val token: String
        )
    }
}
