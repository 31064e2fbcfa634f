/*
 * Models the JSON body for adding or updating a cart item. It is a wrapper holding one item with
 * its quantity, quote id, SKU, optional product options and an optional existing item id. Moshi
 * maps each nested property to the snake_case key in its @Json annotation. The nested classes
 * mirror the JSON nesting, from the item down to option value and id pairs.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UpsertProductToCartRequest(
    val cartItem: CartItem,
) {
    /**
     * qty, quoteId and sku are required and non-null, while itemId defaults to null and can be
     * left out when constructing an item.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class CartItem(
        @Json(name = "qty")
        val qty: Int,
        @Json(name = "quote_id")
        val quoteId: String,
        @Json(name = "sku")
        val sku: String,
        @Json(name = "product_option")
        val productOption: ProductOption?,
        @Json(name = "item_id")
        val itemId: Int? = null,
    ) {
        @Keep
        @JsonClass(generateAdapter = true)
        data class ProductOption(
            @Json(name = "extension_attributes")
            val extensionAttributes: ExtensionAttributes?,
        ) {
            @Keep
            @JsonClass(generateAdapter = true)
            data class ExtensionAttributes(
                @Json(name = "configurable_item_options")
                val configurableItemOptions: List<ConfigurableItemOption>?,
                @Json(name = "custom_options")
                val customOptions: List<ConfigurableItemOption>?,
            ) {
                /**
                 * The configurable and custom option lists both hold this same value and id pair
                 * type.
                 */
                @Keep
                @JsonClass(generateAdapter = true)
                data class ConfigurableItemOption(
                    @Json(name = "option_value")
                    val optionValue: String,
                    @Json(name = "option_id")
                    val optionId: String,
                )
            }
        }
    }
}
