/*
 * Holds one flavour read from JSON: id and name are required, while image and missingDescription
 * may be null.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Flavour(
    @Json(name = "id")
    val id: String,
    @Json(name = "image")
    val image: String?,
    @Json(name = "missingDescription")
    val missingDescription: String?,
    @Json(name = "name")
    val name: String
)
