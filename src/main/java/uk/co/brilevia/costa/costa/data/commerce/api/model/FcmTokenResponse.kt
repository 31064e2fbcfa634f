package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response for an FirebaseMessagingService token add to the cart.
 */
@JsonClass(generateAdapter = true)
@Keep
data class FcmTokenResponse(@Json(name = "fcm_token") val fcmToken: String)
