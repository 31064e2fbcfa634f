/*
 * Declares the three-string event payload for Moshi, mapping the property action to the JSON key
 * "eventAction".
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class EventRequest(
    @Json(name = "eventAction")
    val action: String,
    @Json(name = "messageId")
    val messageId: String,
    @Json(name = "timestamp")
    val timestamp: String
)
