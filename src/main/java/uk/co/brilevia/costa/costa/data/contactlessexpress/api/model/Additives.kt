/*
 * Holds one additive as read from JSON, with every property nullable so absent keys read as null.
 * The JSON key "isAvailable" fills lastOrderedQuantityAvailable.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Additives(@Json(name = "id") val id: String?,
                     @Json(name = "name") val name: String?,
                     @Json(name = "lastOrderedQuantity") val lastOrderedQuantity: String?,
                     @Json(name = "isAvailable") val lastOrderedQuantityAvailable: Boolean?)
