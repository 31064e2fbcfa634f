/*
 * Describes the JSON body of a cart fetch as a tree of Moshi data classes: the cart totals and
 * quantity, its line items with their chosen options and image, and cart-level extension
 * attributes for points, eat-in, click-and-serve, coupons, time slots and locations. Moshi builds
 * the whole tree from one parse through its generated adapters, nesting each class inside the one
 * that holds it. Each JSON key comes from its @Json name, so Kotlin properties can be renamed
 * freely but changing a @Json name changes which key is read.
 */
package uk.co.brilevia.costa.costa.data.commerce.api.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date
import options.OptionValue

/**
 * In Moshi's generated adapters, a non-null property with no default fails the whole parse with a
 * JsonDataException if its key is missing or null. Here that covers id, discountAmount,
 * itemsQuantity and the extension attributes, while totals and items may be absent. The BigDecimal
 * fields need a BigDecimal adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
@Keep
data class GetCartResponse(
    @Json(name = "id") val id: String,
    @Json(name = "base_grand_total") val totalPrice: BigDecimal?,
    @Json(name = "subtotal_incl_tax") val subTotal: BigDecimal?,
    @Json(name = "discount_amount") val discountAmount: BigDecimal,
    @Json(name = "items_qty") val itemsQuantity: Int,
    @Json(name = "items") val items: List<ItemInCart>?,
    @Json(name = "extension_attributes") val getCartResponseExtensionAttributes: GetCartResponseExtensionAttributes
) {

    /**
     * The item price is read from price_incl_tax, while totalPrice is read from the row total for
     * the line, not from the cart grand total.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class ItemInCart(
        @Json(name = "item_id") val itemId: Int,
        @Json(name = "sku") val sku: String,
        @Json(name = "qty") val quantity: Int,
        @Json(name = "name") val name: String,
        @Json(name = "price_incl_tax") val price: BigDecimal,
        @Json(name = "row_total_incl_tax") val totalPrice: BigDecimal,
        @Json(name = "discount_amount") val discountAmount: BigDecimal,
        @Json(name = "discount_percent") val discountPercent: Float,
        @Json(name = "product_type") val productType: String,
        @Json(name = "extension_attributes") val itemsInCartExtensionAttributes: ItemsInCartExtensionAttributes
    ) {
        /**
         * Because lastImported defaults to null, its key may be left out of the JSON. The other
         * nullable fields accept an explicit null or a missing key.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class ItemsInCartExtensionAttributes(
            @Json(name = "configurable_item_options")
            val selectedConfigurationOption: List<SelectedConfigurableOption>?,
            @Json(name = "custom_options")
            val selectedCustomOptions: List<SelectedCustomOption<OptionValue>>?,
            @Json(name = "image")
            val image: Image?,
            @Json(name = "configurable_sku") val configurableSku: String?,
            @Json(name = "last_imported") val lastImported: String? = null,
            @Json(name = "is_available") val isAvailable: Boolean?
        ) {

            /**
             * The path is kept exactly as sent, with nothing added to or resolved against it here.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            data class Image(
                @Json(name = "path") val path: String?
            )

            /**
             * Unlike custom options, every field here is required, and optionValue must be a JSON
             * number.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            data class SelectedConfigurableOption(
                @Json(name = "option_id") val optionId: String,
                @Json(name = "option_value") val optionValue: Int,
                @Json(name = "extension_attributes") val extensionAttributes: ExtensionAttributes
            )

            /**
             * This class is shared by configurable and custom options, and its fields are all
             * nullable, so a partial label block still parses.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            data class ExtensionAttributes(
                @Json(name = "label") val label: String?,
                @Json(name = "value") val value: String?,
                @Json(name = "summary_title") val summaryTitle: String?
            )

            /**
             * Since T is a type parameter, the generated adapter is built for each concrete type
             * argument. The items list asks for OptionValue, so the adapter Moshi has for
             * OptionValue decides how option_value is read.
             */
            @JsonClass(generateAdapter = true)
            @Keep
            data class SelectedCustomOption<T : OptionValue>(
                @Json(name = "option_id") val optionId: String?,
                @Json(name = "option_value") val optionValue: T?,
                @Json(name = "extension_attributes") val extensionAttributes: ExtensionAttributes?
            )
        }
    }

    /**
     * Points values are Ints, and if any of the non-null Booleans or Ints is missing the whole
     * cart fails to parse. The click-and-serve, closed-site and location fields are nullable and
     * may be absent.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class GetCartResponseExtensionAttributes(
        @Json(name = "can_redeem") val canRedeem: Boolean,
        @Json(name = "redeem") val redeem: Boolean,
        @Json(name = "points_redeemed") val pointsRedeemed: Int,
        @Json(name = "points_redeemed_discount_amount") val pointsRedeemedDiscountAmount: BigDecimal,
        @Json(name = "potential_points_earned") val potentialPointsEarned: Int,
        @Json(name = "points_balance") val pointsBalance: Int,
        @Json(name = "remaining_points_balance") val remainingPointsBalance: Int,
        @Json(name = "can_eatin") val canEatIn: Boolean,
        @Json(name = "is_eatin") val isEatIn: Boolean,
        @Json(name = "can_clickandserve") val canClickAndServe: Boolean?,
        @Json(name = "is_clickandserve") val isClickAndServe: Boolean?,
        @Json(name = "reg_number") val vehicleRegistration: String?,
        @Json(name = "vehicle_colour") val vehicleColour: String?,
        @Json(name = "potential_beans_earned") val potentialBeansEarned: Int?,
        @Json(name = "time_slots") val timeSlots: List<TimeSlot>?,
        @Json(name = "coupons") val coupons: List<Coupon>?,
        @Json(name = "can_closedsitedelivery") val canCsd: Boolean?,
        @Json(name = "is_closedsitedelivery") val isCsd: Boolean?,
        @Json(name = "location_id") val locationId: Int?,
        @Json(name = "locations") val locations: List<Location>?
    )

    /**
     * Both code and status are required and kept as raw strings, with no mapping of status values
     * here.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Coupon(
        @Json(name = "coupon_code") val couponCode: String,
        @Json(name = "coupon_status") val couponStatus: String
    )

    /**
     * Entries in the locations list carry the same location_id key as the cart-level field.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Location(
        @Json(name = "location_id") val locationId: Int,
        @Json(name = "label") val label: String,
        @Json(name = "description") val description: String
    )

    /**
     * Parsing required_for into a Date depends on a Date adapter registered on the Moshi instance,
     * because this class defines no date format of its own.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class TimeSlot(
        @Json(name = "required_for") val requiredFor: Date
    )
}
