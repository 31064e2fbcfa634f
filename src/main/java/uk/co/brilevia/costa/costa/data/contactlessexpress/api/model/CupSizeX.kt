/*
 * Pairs a cup size id with its cost, read from JSON through a Moshi adapter.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CupSizeX(
    @Json(name = "cost")
    val cost: Double,
    @Json(name = "id")
    val id: String
)
