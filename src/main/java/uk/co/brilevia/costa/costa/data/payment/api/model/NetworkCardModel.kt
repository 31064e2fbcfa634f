/*
 * Card as sent by the network API; the JSON key defaultCard maps to isDefault, which is false when
 * absent.
 */
package uk.co.brilevia.costa.costa.data.payment.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NetworkCardModel(
    @Json(name = "defaultCard")
    val isDefault: Boolean = false,
    val cardNumber: String,
    val uniqueTokenIdentifier: String,
    val expiryDate: String,
    val cardType: String
)
