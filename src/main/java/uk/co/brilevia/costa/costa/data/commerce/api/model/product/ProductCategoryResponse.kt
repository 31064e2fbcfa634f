/*
 * Describes one product category read from JSON with Moshi, and holds its subcategories so that a
 * whole category tree nests in one value.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is non-null and has no default, so the generated adapter rejects any object that
 * lacks one of the six keys.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ProductCategoryResponse(
    @Json(name = "is_active")
    val isCategoryActive: Boolean,
    @Json(name = "id")
    val id: Long,
    @Json(name = "parent_id")
    val parentId: Long,
    @Json(name = "name")
    val categoryName: String,
    @Json(name = "position")
    val position: Int,
    @Json(name = "children_data")
    val subcategories: List<ProductCategoryResponse>
)
