/*
 * Device data collection reply, in which SessionId may be absent or null while the Status flag is
 * required.
 */
package uk.co.brilevia.costa.costa.data.payment.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceDataCollectionResponse(
    @Json(name = "SessionId")
    val sessionId: String?,

    @Json(name = "Status")
    val useSessionId: Boolean
)
