/*
 * Models one basket line and makes it Parcelable with a hand-written, field-by-field layout.
 * writeToParcel emits the fields in a fixed order and BasketLineItemCreator reads them back in
 * exactly that order, so any field change must be made on both sides together. Each option list is
 * written as a count followed by that many parcelables, the nullable itemId gets a presence flag,
 * and booleans become 0/1 ints. The companion's CREATOR hands the creator to Android's Parcelable
 * machinery.
 */
package app.basket.model

import android.os.Parcel
import android.os.Parcelable
import app.cart.CartLineItem
import java.math.BigDecimal
import uk.co.renmerex.coremodule.commerce.model.ProductImage
import uk.co.renmerex.coremodule.commerce.model.ProductOption

data class BasketLineItem(
    val sku: String,
    val parentSku: String?,
    override val name: String,
    override val quantity: Int,
    val price: BigDecimal,
    override val totalPrice: BigDecimal,
    val selectedConfigurableOptions: List<ProductOption>,
    val selectedExtraSingleOptions: List<ProductOption>,
    val selectedExtraMultipleOptions: List<ProductOption>,
    val image: ProductImage?,
    val itemId: Int?,
    val isRestricted: Boolean,
    val isAvailable: Boolean
) : LineItemBase(), Parcelable, CartLineItem {
    /**
     * Returns 0, so no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(sku)
            writeString(parentSku)
            writeString(name)
            writeInt(quantity)
            // Parcel has no decimal type, so both BigDecimal amounts go through Java serialization
            // and are cast back after readSerializable in the creator.
            writeSerializable(price)
            writeSerializable(totalPrice)

            // The size comes before the elements so the reader knows how many readParcelable calls
            // to make; two configurable options write 2, then two parcelables.
            writeInt(selectedConfigurableOptions.size)
            selectedConfigurableOptions.forEach {
                writeParcelable(it, flags)
            }

            writeInt(selectedExtraSingleOptions.size)
            selectedExtraSingleOptions.forEach {
                writeParcelable(it, flags)
            }

            writeInt(selectedExtraMultipleOptions.size)
            selectedExtraMultipleOptions.forEach {
                writeParcelable(it, flags)
            }

            // A null image is written as a null parcelable, and readParcelable later returns null
            // for it.
            writeParcelable(image, flags)
            // Presence flag, followed by the value when present.
            if (itemId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(itemId)
            }
            // The reader treats any nonzero int as true.
            writeInt(if (isRestricted) 1 else 0)
            writeInt(if (isAvailable) 1 else 0)
        }
    }

    /**
     * Each read must match the type and position of the corresponding write, or every later field
     * is misread.
     */
    class BasketLineItemCreator : Parcelable.Creator<BasketLineItem> {
        override fun createFromParcel(source: Parcel): BasketLineItem = with(source) {
            // A null sku or name in the parcel throws NullPointerException here.
            val sku = readString()!!
            val parentSku = readString()
            val name = readString()!!
            val quantity = readInt()
            val price = readSerializable() as BigDecimal
            val totalPrice = readSerializable() as BigDecimal

            val selectedConfigurableOptionsCount = readInt()
            // Capacity is preset to the count read just before, so the list is filled without
            // resizing.
            val selectedConfigurableOptions = ArrayList<ProductOption>(
                selectedConfigurableOptionsCount
            ).apply {
                repeat(selectedConfigurableOptionsCount) {
                    // This class's loader is used to resolve the ProductOption classes inside the
                    // parcel.
                    add(readParcelable(BasketLineItem::class.java.classLoader))
                }
            }

            val selectedExtraSingleOptionsCount = readInt()
            val selectedExtraSingleOptions = ArrayList<ProductOption>(
                selectedExtraSingleOptionsCount
            ).apply {
                repeat(selectedExtraSingleOptionsCount) {
                    add(readParcelable(BasketLineItem::class.java.classLoader))
                }
            }

            val selectedExtraMultipleOptionsCount = readInt()
            val selectedExtraMultipleOptions = ArrayList<ProductOption>(
                selectedExtraMultipleOptionsCount
            ).apply {
                repeat(selectedExtraMultipleOptionsCount) {
                    add(readParcelable(BasketLineItem::class.java.classLoader))
                }
            }

            val image = readParcelable<ProductImage?>(BasketLineItem::class.java.classLoader)
            // The flag is read first, and the value is read only when the flag is nonzero; flag 1
            // followed by 42 gives itemId 42, while flag 0 consumes a single int.
            val itemId = if (readInt() == 0) null else readInt()
            val isRestricted = readInt() != 0
            val isAvailable = readInt() != 0

            BasketLineItem(
                sku, parentSku, name, quantity, price, totalPrice, selectedConfigurableOptions,
                selectedExtraSingleOptions, selectedExtraMultipleOptions, image, itemId,
                isRestricted, isAvailable
            )
        }

        /**
         * Creates an empty array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<BasketLineItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketLineItem> = BasketLineItemCreator()
    }
}
