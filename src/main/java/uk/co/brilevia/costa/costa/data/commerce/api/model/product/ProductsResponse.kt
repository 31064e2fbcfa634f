/*
 * Moshi-generated adapter reads the JSON "items" array of a products response into
 * ProductItemResponse objects.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ProductsResponse(@Json(name = "items") val items: List<ProductItemResponse>)
