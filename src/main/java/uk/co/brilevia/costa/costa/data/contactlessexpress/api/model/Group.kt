/*
 * Holds a group's id, name and list of drinks, each mapped to the JSON key of the same name.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Group(
    @Json(name = "drinks")
    val drinks: List<Drink>,
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String
)
