/*
 * Models a shopping cart as JSON-mapped value types, with nested types for line items, points
 * redemption, fulfilment flags, loyalty, time slots and coupons. Item can also be read by
 * kotlinx.serialization, with its BigDecimal fields handled by BigDecimalSerializer. Item is also
 * Parcelable through a hand-written format: writeToParcel writes fields in a fixed order and
 * CREATOR reads them back in that same order, so the two must always change together. Each
 * nullable value or list is preceded by an int flag, 1 for present and 0 for absent, and each list
 * then carries its size before its elements.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.cart.CartLineItem
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import uk.co.renmerex.coremodule.commerce.model.SelectedOptions.SelectedMultipleOption
import uk.co.renmerex.coremodule.commerce.model.SelectedOptions.SelectedSingleOption
import uk.co.renmerex.coremodule.common.serializer.BigDecimalSerializer

/**
 * Totals and counts are stored exactly as received; nothing here recomputes totalPrice, subTotal
 * or totalItemCount from items. No property has a default, and the non-null ones must be present
 * for Moshi's generated adapter to parse the cart.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Cart(
    val cartId: String,
    val items: List<Item>,
    val totalItemCount: Int,
    val totalPrice: BigDecimal,
    val subTotal: BigDecimal,
    val discountAmount: BigDecimal,
    val pointsRedemption: PointsRedemption,
    val eatIn: EatIn,
    val brarevel: Brarevel,
    val csd: Csd,
    val beansLoyaltyAttributes: BeansLoyaltyAttributes,
    val timeSlots: List<TimeSlot>,
    val coupons: List<Coupon>
) {
    /**
     * A single item in the cart.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    @Serializable
    data class Item(
        val itemId: Int?,
        val sku: String,
        val parentSku: String?,
        override val name: String,
        @Serializable(with = BigDecimalSerializer::class) val price: BigDecimal,
        @Serializable(with = BigDecimalSerializer::class) override val totalPrice: BigDecimal,
        override val quantity: Int,
        val selectedConfigurableOptions: List<SelectedSingleOption>?,
        val selectedExtraSingleOptions: List<SelectedSingleOption>?,
        val selectedExtraMultipleOptions: List<SelectedMultipleOption>?,
        val image: ProductImage?,
        val isRestricted: Boolean = false,
        val isAvailable: Boolean = true,
        @Serializable(with = BigDecimalSerializer::class) val discountAmount: BigDecimal
    ) : Parcelable, CartLineItem {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
                // Kotlin evaluates arguments left to right, so each presence flag is read just
                // before its value, in constructor order. For example, a null itemId leaves only
                // flag 0, and the next read is sku. The !! on sku and name throws if the parcel
                // holds null there.
                override fun createFromParcel(parcel: Parcel) = Item(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt().let { size ->
                        ArrayList<SelectedSingleOption>(size).apply {
                            // Each option reads its own fields through its CREATOR, using exactly
                            // the bytes its writeToParcel produced. The loop runs for the size
                            // read after the flag.
                            repeat(size) {
                                add(SelectedSingleOption.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    if (parcel.readInt() != 0) parcel.readInt().let { size ->
                        ArrayList<SelectedSingleOption>(size).apply {
                            repeat(size) {
                                add(SelectedSingleOption.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    if (parcel.readInt() != 0) parcel.readInt().let { size ->
                        ArrayList<SelectedMultipleOption>(size).apply {
                            repeat(size) {
                                add(SelectedMultipleOption.CREATOR.createFromParcel(parcel))
                            }
                        }
                    } else null,
                    if (parcel.readInt() != 0) parcelableCreator<ProductImage>().createFromParcel(parcel) else null,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as BigDecimal
                )

                override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            }
        }

        /**
         * The parcel holds no file descriptors, so no content flags are reported.
         */
        override fun describeContents() = 0

        /**
         * For example, itemId 42, null configurable options and two extra single options write 1,
         * 42, then the strings and amounts, then 0, then 1, 2 and both options.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            if (itemId != null) {
                writeInt(1)
                writeInt(itemId)
            } else {
                writeInt(0)
            }

            writeString(sku)
            writeString(parentSku)
            writeString(name)
            // BigDecimal values go through Java serialization, and the reader casts them back from
            // readSerializable.
            writeSerializable(price)
            writeSerializable(totalPrice)
            writeInt(quantity)
            if (selectedConfigurableOptions != null) {
                writeInt(1)
                writeInt(selectedConfigurableOptions.size)
                selectedConfigurableOptions.forEach { it.writeToParcel(out, flags) }
            } else {
                writeInt(0)
            }
            if (selectedExtraSingleOptions != null) {
                writeInt(1)
                writeInt((selectedExtraSingleOptions.size))
                selectedExtraSingleOptions.forEach { it.writeToParcel(out, flags) }
            } else {
                writeInt(0)
            }
            if (selectedExtraMultipleOptions != null) {
                writeInt(1)
                writeInt(selectedExtraMultipleOptions.size)
                selectedExtraMultipleOptions.forEach { it.writeToParcel(out, flags) }
            } else {
                writeInt(0)
            }
            // The reader rebuilds the image with the CREATOR found by parcelableCreator, so
            // ProductImage must read back exactly what its writeToParcel writes.
            if (image != null) {
                writeInt(1)
                image.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
            // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (isRestricted) 1 else 0)
            writeInt(if (isAvailable) 1 else 0)
            // This is the last field on both sides, so any new field must be added in the same
            // position in CREATOR.
            writeSerializable(discountAmount)
        }
    }

    /**
     * The model does not check that remainingPointsBalance, pointsBalance and pointsRedeemed agree
     * with each other.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class PointsRedemption(
        val isRedeeming: Boolean,
        val canRedeem: Boolean,
        val pointsRedeemed: Int,
        val pointsRedeemedDiscountAmount: BigDecimal,
        val potentialPointsEarned: Int,
        val pointsBalance: Int,
        val remainingPointsBalance: Int
    )

    /**
     * Like Csd and Brarevel, this pairs a can- flag with an is- flag, and no rule here links the
     * two.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class EatIn(
        val canEatIn: Boolean,
        val isEatIn: Boolean
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class Csd(
        val canCsd: Boolean,
        val isCsd: Boolean,
        val subLocationId: Int?,
        val subLocationLabel: String?
    )

    @JsonClass(generateAdapter = true)
    @Keep
    data class Brarevel(
        val canBrarevel: Boolean,
        val isBrarevel: Boolean,
        val vehicleRegistration: String?,
        val vehicleColour: String?
    )

    /**
     * Nullable, so a null or missing value in the JSON is accepted.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class BeansLoyaltyAttributes(
        val potentialBeansEarned: Int?
    )

    /**
     * Moshi has no built-in adapter for Date, so parsing requires an adapter for it to be
     * registered.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class TimeSlot(
        val requiredFor: Date
    )

    /**
     * couponStatus is a free string; this model does not fix its allowed values.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class Coupon(
        val couponCode: String,
        val couponStatus: String
    )
}
