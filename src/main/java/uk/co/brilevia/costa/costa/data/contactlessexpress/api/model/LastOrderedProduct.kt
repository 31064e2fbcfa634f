/*
 * Holds a last ordered product's code, three availability flags, additives, nested details and
 * selected cup size, as read from JSON.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All properties are nullable, so any subset of these keys, even an empty object, still builds
 * one.
 */
@JsonClass(generateAdapter = true)
data class LastOrderedProduct(
    @Json(name = "productCode")
    val productCode: String?,
    @Json(name = "lastOrderedProductAvailable")
    val lastOrderedProductAvailable: Boolean?,
    @Json(name = "baseDrinkAvailable")
    val baseDrinkAvailable: Boolean?,
    @Json(name = "sizeAvailable")
    val sizeAvailable: Boolean?,
    @Json(name = "additives")
    val additives: List<Additives>?,
    @Json(name = "lastOrderedProductDetails")
    val lastOrderedProductDetails: LastOrderedProductDetails?,
    @Json(name = "selectedCupSize")
    val selectedCupSize: CupSize?
)
