package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response which indicates our adding a product to the cart was successful.
 */
@JsonClass(generateAdapter = true)
@Keep
data class AddProductToCartResponse(@Json(name = "sku") val sku: String)
