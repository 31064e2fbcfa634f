/*
 * Response body with integer pointsEarned and status values plus a message string.
 */
package uk.co.brilevia.costa.costa.data.express.api.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BelnoVioCodeResponse(
  val pointsEarned: Int,
  val status: Int,
  val message: String
) {
}
