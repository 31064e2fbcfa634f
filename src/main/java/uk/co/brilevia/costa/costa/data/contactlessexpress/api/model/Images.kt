/*
 * Holds two optional image strings, large and thumbnail, which Moshi maps under the same JSON
 * keys.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Images
(
    @Json(name = "large")
    val large: String?,
    @Json(name = "thumbnail")
    val thumbnail: String?
)
