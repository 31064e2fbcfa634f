/*
 * Data record mapped from JSON by Moshi, with a required id, name and shots list and a description
 * that may be null.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sugar(
  @Json(name = "id") val id: String,
  @Json(name = "missingDescription") val missingDescription: String?,
  @Json(name = "name") val name: String,
  @Json(name = "shots") val shots: List<Shot>,
)
