/*
 * Maps an order-history JSON payload into nested immutable data classes whose Moshi adapters are
 * generated at compile time from the @JsonClass annotations. Each @Json name binds a property to
 * its snake_case key, so Kotlin names can differ freely from the wire format. @Keep stops the
 * shrinker from stripping or renaming these classes. Non-null properties without defaults are
 * required: a missing or null key makes the generated adapter throw, and that failure stops the
 * parsing of the whole enclosing response.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.orderhistory

import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import options.OptionValue

/**
 * Money values use BigDecimal so totals and discounts keep their exact decimal digits. Both
 * timestamps stay raw strings, unlike requiredFor, which is typed Date. If the items key is
 * absent, products becomes an empty list; null entries inside the list are kept as null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class OrderResponse(

    @Json(name = "entity_id") val entityId: Int,
    @Json(name = "increment_id") val incrementId: String,
    @Json(name = "status") val status: String,
    @Json(name = "base_grand_total") val totalDue: BigDecimal,
    @Json(name = "updated_at") val updatedAt: String,
    @Json(name = "items") val products: List<Product?> = emptyList(),
    @Json(name = "subtotal_incl_tax") val subTotal: BigDecimal,
    @Json(name = "discount_amount") val discountAmount: BigDecimal,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "extension_attributes") val extensionAttributes: ExtensionAttributes

) {

    /**
     * Every property here is nullable, so a missing key yields null rather than a parse failure.
     * Because requiredFor is a Date and Moshi has no built-in Date adapter, the Moshi instance
     * doing the parsing must have one registered.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class ExtensionAttributes(
        @Json(name = "points") val pointsEarned: Int?,
        @Json(name = "points_redeemed") val pointsRedeemed: Int?,
        @Json(name = "points_redeemed_discount_amount") val pointsRedeemedMonetaryValue: BigDecimal?,
        @Json(name = "shop") val shop: Shop?,
        @Json(name = "is_eatin") val isEatIn: Boolean?,
        @Json(name = "is_clickandserve") val isBrarevel: Boolean?,
        @Json(name = "beans_earned") val beansEarned: Int?,
        @Json(name = "potential_beans_earned") val potentialBeansEarned: Int?,
        @Json(name = "required_for") val requiredFor: Date?,
        @Json(name = "checkin_status") val checkInStatus: String? = null,
        @Json(name = "is_cas2") val isClickAndServe2: Boolean?,
        @Json(name = "is_closedsitedelivery") val isCsd: Boolean?,
        @Json(name = "location_id") val subLocationId: Int?,
        @Json(name = "table_number") val tableNumber: String?
    ) {
        /**
         * Shop and its location can each be null, so callers need a null check at every level
         * before reading coordinates.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class Shop(
            @Json(name = "shop_id") val shopId: String?,
            @Json(name = "name") val name: String?,
            @Json(name = "location") val location: Location?
        ) {
            /**
             * Latitude and longitude are nullable independently, so one can be present without the
             * other.
             */
            @Keep
            @JsonClass(generateAdapter = true)
            data class Location(
                @Json(name = "latitude") val latitude: Double?,
                @Json(name = "longitude") val longitude: Double?
            )
        }
    }

    /**
     * parentProduct is typed Any?, so Moshi decodes it as a generic map, list, string, number or
     * boolean. If the product_option key is absent, productOption takes its default: empty option
     * lists and an empty configurableSku. An explicit JSON null gives null instead.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class Product(
        @Json(name = "item_id") val productId: Int,
        @Json(name = "name") val name: String,
        @Json(name = "product_type") val productType: String,
        @Json(name = "sku") val sku: String,
        @Json(name = "price_incl_tax") val itemPrice: BigDecimal?,
        @Json(name = "row_total_incl_tax") val totalInclTax: BigDecimal,
        @Json(name = "discount_amount") val discountAmount: BigDecimal,
        @Json(name = "discount_percent") val discountPercent: Float,
        @Json(name = "parent_item") val parentProduct: Any?,
        @Json(name = "qty_ordered") val quantity: Int?,
        @Json(name = "product_option") val productOption: ProductOption? = ProductOption(
            ProductOption.ExtensionAttributes(emptyList(), emptyList(), "")
        ),
        @Json(name = "extension_attributes") val extensionAttributes: ExtensionAttributes?
    ) {

        @Keep
        @JsonClass(generateAdapter = true)
        data class ExtensionAttributes(
            @Json(name = "image") val image: Image?
        ) {
            /**
             * Only the path string is captured, and it may be null.
             */
            @Keep
            @JsonClass(generateAdapter = true)
            data class Image(
                @Json(name = "path") val path: String?
            )
        }

        @Keep
        @JsonClass(generateAdapter = true)
        data class ProductOption(
            @Json(name = "extension_attributes") val extensionAttributes: ExtensionAttributes?
        ) {
            /**
             * customOptions is typed by OptionValue, so the Moshi instance must be able to resolve
             * an adapter for that type. Both lists default to empty when their keys are absent,
             * but an explicit null still yields null.
             */
            @Keep
            @JsonClass(generateAdapter = true)
            data class ExtensionAttributes(
                @Json(name = "custom_options") val customOptions: List<SelectedCustomOption<OptionValue>>? = emptyList(),
                @Json(name = "configurable_item_options") val configurableOptions: List<SelectedConfigurableOption>? = emptyList(),
                @Json(name = "configurable_sku") val configurableSku: String?,
                @Json(name = "last_imported") val lastImported: String? = null
            ) {

                // ================= Configurable options. ==================

                @Keep
                @JsonClass(generateAdapter = true)
                data class SelectedConfigurableOption(
                    @Json(name = "label") val label: String?,
                    @Json(name = "value") val value: String?,
                    @Json(name = "option_id") val optionId: String?,
                    @Json(name = "option_value") val optionValue: Int?
                )

                // ==================== Custom options. =====================

                @Keep
                @JsonClass(generateAdapter = true)
                data class SelectedCustomOption<T : OptionValue>(
                    @Json(name = "option_value") val optionValue: T?,
                    @Json(name = "option_id") val optionId: String?,
                    @Json(name = "extension_attributes") val customOptionValue: CustomOptionValue?
                ) {

                    /**
                     * All three fields are required, so one custom option missing its label, value
                     * or summary_title fails the whole order.
                     */
                    @Keep
                    @JsonClass(generateAdapter = true)
                    data class CustomOptionValue(
                        @Json(name = "label") val label: String,
                        @Json(name = "value") val value: String,
                        @Json(name = "summary_title") val summaryTitle: String
                    )
                }
            }
        }
    }
}
