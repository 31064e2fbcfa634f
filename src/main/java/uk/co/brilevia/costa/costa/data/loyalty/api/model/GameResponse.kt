/*
 * Holds one game entry decoded from JSON, where the wire names prizeValueType and points map onto
 * prizeType and gamePoints, and winner defaults to false.
 */
package uk.co.brilevia.costa.costa.data.loyalty.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GameResponse (
    val gameId: Int,
    val gameType: String,
    @Json(name = "prizeValueType") val prizeType: String?,
    val description: String?,
    @Json(name = "points") val gamePoints: Int?,
    val winner: Boolean? = false,
    val expiryDate: String
)
