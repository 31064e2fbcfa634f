/*
 * Holds one drink as Moshi reads it from JSON, with each property bound to the key of the same
 * name. Only description, fixedFlavour and missingDescription may be absent or null; reading fails
 * if any other property is absent or null.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Drink(
    @Json(name = "allowFlavour")
    val allowFlavour: Boolean,
    @Json(name = "allowSugar")
    val allowSugar: Boolean,
    @Json(name = "allowedCupSizes")
    val allowedCupSizes: List<String>,
    @Json(name = "auditIdTemplate")
    val auditIdTemplate: String,
    @Json(name = "cost")
    val cost: Cost,
    @Json(name = "description")
    val description: String?,
    @Json(name = "fixedFlavour")
    val fixedFlavour: String?,
    @Json(name = "id")
    val id: String,
    @Json(name = "images")
    val images: Images,
    @Json(name = "missingDescription")
    val missingDescription: String?,
    @Json(name = "name")
    val name: String
)
