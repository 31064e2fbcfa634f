/*
 * Immutable record of one product's data, where only priceEatIn and imageUrl may be null.
 */
package uk.co.brilevia.costa.costa.domain.feature.commerce.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ProductItem (
    val sku: String,
    val name: String,
    val price: BigDecimal,
    val priceEatIn: BigDecimal?,
    val imageUrl: String?,
    val status: Int,
    val options: List<ProductOption>,
    val description: String,
    val categories: List<ProductCategory>,
    val type: String,
    val isAvailable: Boolean
)
