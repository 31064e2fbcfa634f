/*
 * Holds a product's id, name and images; all three are non-null, so reading JSON without any one
 * of them fails.
 */
package uk.co.brilevia.costa.costa.data.contactlessexpress.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LastOrderedProductDetails(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "images")
    val images: Images
)
