/*
 * Describes a cup size by id and name with an optional image; Moshi reads it through
 * CupSizeJsonAdapter.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CupSize(
    @Json(name = "id")
    val id: String,
    @Json(name = "image")
    val image: String?,
    @Json(name = "name")
    val name: String
)
