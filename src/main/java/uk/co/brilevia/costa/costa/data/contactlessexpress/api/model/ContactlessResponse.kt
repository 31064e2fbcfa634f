/*
 * Describes the contactless response read from JSON, with each property bound to the key of the
 * same name. Only token and lastOrderedProduct are nullable, so with a Moshi-built adapter a
 * missing or null value for any other property fails parsing.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactlessResponse(@Json(name = "currency") val currency: String,
                               @Json(name = "loyalty") val loyalty: Boolean,
                               @Json(name = "machine") val machine: String,
                               @Json(name = "machineId") val machineId: String,
                               @Json(name = "machineOnline") val machineOnline: Boolean,
                               @Json(name = "menu") val menu: Menu,
                               @Json(name = "site") val site: Site,
                               @Json(name = "token") val token: String?,
                               @Json(name = "lastOrderedProduct") val lastOrderedProduct: LastOrderedProduct?)
