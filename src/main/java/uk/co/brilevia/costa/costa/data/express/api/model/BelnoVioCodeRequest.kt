/*
 * Request body that sends a JWT QR code string under the JSON key JWTPayload.
 */
package uk.co.brilevia.costa.costa.data.express.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BelnoVioCodeRequest(
  @Json(name = "JWTPayload")
  val jwtQRCode: String
)
