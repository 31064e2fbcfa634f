/*
 * Decodes one product record from the commerce API into a tree of immutable data classes that
 * Moshi fills through generated adapters. The product's extension attributes hold availability,
 * categories, eat-in prices and calories, and the option structures. Configurable options list
 * selectable values, and each variant lists the option values it matches. Custom options list
 * priced add-on values with per-size calorie figures. A property with a default survives a missing
 * key, but a non-null property without one must be present or decoding fails.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model.product

import androidx.annotation.Keep
import java.math.BigDecimal
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProductItemResponse(
    @Json(name = "price")
    val price: BigDecimal,
    @Json(name = "media_gallery_entries")
    val mediaGalleryEntries: List<MediaGalleryEntriesItem> = emptyList(),
    @Json(name = "name")
    val name: String,
    @Json(name = "extension_attributes")
    val extensionAttributes: ExtensionAttributes,
    @Json(name = "sku")
    val sku: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "type_id")
    val type: String
) {
    /**
     * For configurableOptions, productVariants and categories, an absent key gives an empty list
     * but an explicit JSON null gives null, so readers must handle both. availability has no
     * default and is required.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class ExtensionAttributes(
        @Json(name = "configurable_product_options")
        val configurableOptions: List<ConfigurableOption>? = emptyList(),
        @Json(name = "configurable_product_children")
        val productVariants: List<ProductVariant>? = emptyList(),
        @Json(name = "custom_options")
        val customOptions: List<CustomOption> = emptyList(),
        @Json(name = "categories")
        val categories: List<Category>? = emptyList(),
        @Json(name = "description")
        val description: String = "",
        @Json(name = "availability")
        val availability: Availability,
        @Json(name = "price_eatin")
        val priceEatIn: BigDecimal? = null,
        @Json(name = "last_imported")
        val lastImported: String? = null,
        @Json(name = "kcal_per_portion")
        val kcalPerPortion: BigDecimal = BigDecimal.ZERO,
        @Json(name = "kcal_per_portion_ei")
        val kcalPerPortionEatIn: BigDecimal = BigDecimal.ZERO
    ) {
        /**
         * An availability object without is_available decodes as unavailable; the from and to
         * values stay raw strings with no date parsing here.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class Availability(
            @Json(name = "is_available")
            val isAvailable: Boolean = false,
            @Json(name = "available_from")
            val availableFrom: String? = null,
            @Json(name = "available_to")
            val availableTo: String? = null
        )

        /**
         * A value of -1 in either field marks a key missing from the response, not a real id or
         * position.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class Category(
            @Json(name = "id")
            val categoryId: Long = -1L,
            @Json(name = "position")
            val position: Int = -1
        )

        @Keep
        @JsonClass(generateAdapter = true)
        data class ConfigurableOption(
            @Json(name = "attribute_id")
            val attributeId: String = "",
            @Json(name = "values")
            val values: List<ConfigurableOptionValue> = emptyList(),
            @Json(name = "product_id")
            val productId: Int = 0,
            @Json(name = "label")
            val label: String = "",
            @Json(name = "position")
            val position: Int = 0
        ) {

            /**
             * The value_index key becomes id; KcalPerSizeValue.valueIndex reads the same key name.
             */
            @Keep
            @JsonClass(generateAdapter = true)
            data class ConfigurableOptionValue(
                @Json(name = "value_index")
                val id: Int = 0,
                @Json(name = "label")
                val label: String = "",
                @Json(name = "is_default")
                val isDefault: Boolean = false
            )
        }

        /**
         * values is a MutableList, so anyone holding this object can change the decoded list in
         * place. type is null when its key is absent or null.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class CustomOption(
            @Json(name = "option_id")
            val id: String = "",
            @Json(name = "title")
            val title: String = "",
            @Json(name = "type")
            val type: CustomOptionType? = null,
            @Json(name = "sort_order")
            val sortOrder: Int = 0,
            @Json(name = "values")
            val values: MutableList<CustomOptionValue> = ArrayList()
        ) {

            /**
             * price defaults to zero, so a value without a price key adds nothing. kcal is null
             * when absent and is separate from the per-size list.
             */
            @Keep
            @JsonClass(generateAdapter = true)
            data class CustomOptionValue(
                @Json(name = "option_type_id")
                val id: Int = 0,
                @Json(name = "title")
                val title: String = "",
                @Json(name = "sort_order")
                val sortOrder: Int = 0,
                @Json(name = "price")
                val price: BigDecimal = BigDecimal.ZERO,
                @Json(name = "price_type")
                val priceType: String = "",
                @Json(name = "kcal")
                val kcal: Int? = null,
                @Json(name = "kcal_per_size")
                val kcalPerSize: MutableList<KcalPerSizeValue> = ArrayList()
            ) {

                /**
                 * Holds one calorie figure for one size label, with the JSON kcal key renamed to
                 * kcalForSize.
                 */
                @Keep
                @JsonClass(generateAdapter = true)
                data class KcalPerSizeValue(
                    @Json(name = "kcal")
                    val kcalForSize: Int = 0,
                    @Json(name = "label")
                    val label: String = "",
                    @Json(name = "value_index")
                    val valueIndex: Int = 0
                )
            }

            /**
             * Moshi's standard enum adapter matches only these wire names, so any other type
             * string fails decoding of the whole response.
             */
            enum class CustomOptionType {
                @Json(name = "drop_down")
                DROP_DOWN,
                @Json(name = "multiple")
                MULTIPLE
            }
        }

        /**
         * Every property here is required, so a variant missing price, name, sku or its extension
         * attributes fails the whole product.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class ProductVariant(
            @Json(name = "price")
            val price: BigDecimal,
            @Json(name = "name")
            val name: String,
            @Json(name = "extension_attributes")
            val extensionAttributes: ProductVariantExtensionAttributes,
            @Json(name = "sku")
            val sku: String
        ) {
            /**
             * values is required. restrictedShops is nullable without a default, so Moshi codegen
             * sets it to null when the key is absent.
             */
            @Keep
            @JsonClass(generateAdapter = true)
            data class ProductVariantExtensionAttributes(
                @Json(name = "price_eatin")
                val priceEatIn: BigDecimal? = null,
                @Json(name = "configurable_product_option_values")
                val values: List<ProductVariantValue>,
                @Json(name = "restricted_shops")
                val restrictedShops: List<String>?,
                @Json(name = "kcal_per_portion")
                val kcalPerPortion: BigDecimal = BigDecimal.ZERO,
                @Json(name = "kcal_per_portion_ei")
                val kcalPerPortionEatIn: BigDecimal = BigDecimal.ZERO
            ) {

                /**
                 * Both keys are required and keep their raw string form.
                 */
                @Keep
                @JsonClass(generateAdapter = true)
                data class ProductVariantValue(
                    @Json(name = "option_id")
                    val optionId: String,
                    @Json(name = "option_value")
                    val optionValue: String
                )
            }
        }
    }

    /**
     * Every field is required, so one malformed entry fails the product; the list itself defaults
     * to empty when media_gallery_entries is absent.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class MediaGalleryEntriesItem(
        @Json(name = "types")
        val types: List<String>,
        @Json(name = "file")
        val file: String,
        @Json(name = "media_type")
        val mediaType: String,
        @Json(name = "disabled")
        val disabled: Boolean,
        @Json(name = "id")
        val id: Int,
        @Json(name = "position")
        val position: Int
    )
}
