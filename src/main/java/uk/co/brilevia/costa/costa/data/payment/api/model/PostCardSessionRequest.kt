/*
 * Request body holding a session state and a cardholder name, both required non-null strings.
 */
package uk.co.brilevia.costa.costa.data.payment.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PostCardSessionRequest(
    val sessionState: String,
    val cardHolderName: String
)
