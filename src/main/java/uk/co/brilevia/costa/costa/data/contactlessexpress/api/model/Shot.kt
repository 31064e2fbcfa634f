/*
 * Pairs a required name with an optional image string, both mapped by Moshi under the same JSON
 * keys.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shot
(
    @Json(name = "image")
    val image: String?,
    @Json(name = "name")
    val name: String
)
