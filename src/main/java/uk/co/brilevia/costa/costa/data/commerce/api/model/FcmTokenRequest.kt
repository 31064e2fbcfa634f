package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request to add an FirebaseMessagingService token to a cart.
 */
@JsonClass(generateAdapter = true)
@Keep
data class FcmTokenRequest(@Json(name = "fcm_token") val fcmToken: String)
