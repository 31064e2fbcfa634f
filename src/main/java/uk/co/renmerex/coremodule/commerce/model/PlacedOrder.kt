/*
 * Holds a placed order's details as a Parcelable so it can be passed through Android parcels, and
 * derives a few read-only flags from those fields. writeToParcel and CREATOR.createFromParcel form
 * a pair: the writer emits fields in a fixed sequence and the reader consumes them in that same
 * sequence, so both must change together. Nullable integers travel as a 0/1 presence flag followed
 * by the value, booleans as 1 or 0 and enums by name. The store and each cart item are written and
 * read by their own parcel code.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal
import java.util.Date

import uk.co.renmerex.coremodule.model.OrderStore

/**
 * Adding a field needs matching write and read steps at the same position in both writeToParcel
 * and createFromParcel.
 */
data class PlacedOrder(
    val orderId: Int,
    val orderNumber: String,
    val creationTime: Date,
    val status: OrderStatus,
    val store: OrderStore,
    val items: List<Cart.Item>,
    val totalPrice: BigDecimal,
    val subTotal: BigDecimal,
    val pointsRedeemedDiscountAmount: BigDecimal,
    val pointsEarned: Int?,
    val pointsRedeemed: Int?,
    val isEatIn: Boolean,
    val isBrarevel: Boolean,
    val discountAmount: BigDecimal,
    val beansEarned: Int?,
    val potentialBeansEarned: Int?,
    val requiredFor: Date?,
    val checkInStatus: CheckInStatus,
    val isClickAndServe2: Boolean,
    val isCsd: Boolean,
    val subLocationId: Int?,
    val tableNumber: String?) : Parcelable {
    /**
     * True whenever requiredFor holds any date; nothing beyond null is checked.
     */
    val hasRequiredFor: Boolean
        get() = requiredFor != null
    /**
     * Indicates that the order is in a state where the customer could expect a status change
     */
    val isInProgress: Boolean
        get() = status == OrderStatus.PENDING
                || status == OrderStatus.PROCESSING
                || status == OrderStatus.RECEIVED
                || status == OrderStatus.IN_DELIVERY

    /**
     * Returns true if this order was for a Table, false otherwise
     */
    val isTableOrder: Boolean
        get() = isEatIn && !tableNumber.isNullOrBlank() && (tableNumber.toIntOrNull() ?: 0) > 0

    /**
     * Parcelled by name and rebuilt with valueOf, so renaming or removing a constant makes older
     * parcels fail to read with an IllegalArgumentException.
     */
    enum class OrderStatus {
        PENDING,
        PROCESSING,
        RECEIVED,
        IN_DELIVERY,
        COMPLETE,
        CANCELED,
        UNKNOWN
    }

    /**
     * Also parcelled by name, so the same renaming rule applies here.
     */
    enum class CheckInStatus {
        PENDING,
        ACTIVE,
        COMPLETE,
        CANCELLED,
        MISSED,
        UNKNOWN
    }

    // region Parcelable

    override fun describeContents() = 0

    /**
     * Each nullable Int is written as 0 when null, otherwise 1 followed by the value; for example
     * pointsEarned = 40 writes 1 then 40, while null writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(orderId)
        dest.writeString(orderNumber)
        dest.writeSerializable(creationTime)
        dest.writeString(status.name)
        store.writeToParcel(dest, flags)
        // The count goes first so the reader knows how many items to rebuild; an empty list writes
        // 0 and nothing more.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        dest.writeSerializable(totalPrice)
        dest.writeSerializable(subTotal)
        dest.writeSerializable(pointsRedeemedDiscountAmount)
        if (pointsEarned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pointsEarned)
        }
        if (pointsRedeemed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(pointsRedeemed)
        }
        dest.writeInt(if (isEatIn) 1 else 0)
        dest.writeInt(if (isBrarevel) 1 else 0)
        dest.writeSerializable(discountAmount)
        if (beansEarned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(beansEarned)
        }
        if (potentialBeansEarned == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(potentialBeansEarned)
        }
        // requiredFor may be null; writeSerializable accepts null and the reader casts the result
        // back to Date?.
        dest.writeSerializable(requiredFor)
        dest.writeString(checkInStatus.name)
        dest.writeInt(if (isClickAndServe2) 1 else 0)
        dest.writeInt(if (isCsd) 1 else 0)
        if (subLocationId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subLocationId)
        }
        // tableNumber may be null; writeString accepts null and readString returns it as null.
        dest.writeString(tableNumber)
    }

    companion object CREATOR : Parcelable.Creator<PlacedOrder> {
        /**
         * orderNumber, status and checkInStatus are read with !!, so a parcel holding null in any
         * of those positions throws a NullPointerException.
         */
        override fun createFromParcel(source: Parcel): PlacedOrder {
            with(source) {
                return PlacedOrder(
                    orderId = readInt(),
                    orderNumber = readString()!!,
                    creationTime = readSerializable() as Date,
                    status = PlacedOrder.OrderStatus.valueOf(readString()!!),
                    store = OrderStore.CREATOR.createFromParcel(this),
                    items = 0.until(readInt()).map { Cart.Item.CREATOR.createFromParcel(this) },
                    totalPrice = readSerializable() as BigDecimal,
                    subTotal = readSerializable() as BigDecimal,
                    pointsRedeemedDiscountAmount = readSerializable() as BigDecimal,
                    pointsEarned = if (readInt() == 0) null else readInt(),
                    pointsRedeemed = if (readInt() == 0) null else readInt(),
                    isEatIn = readInt() != 0,
                    isBrarevel = readInt() != 0,
                    discountAmount = readSerializable() as BigDecimal,
                    beansEarned = if (readInt() == 0) null else readInt(),
                    potentialBeansEarned = if (readInt() == 0) null else readInt(),
                    requiredFor = readSerializable() as Date?,
                    checkInStatus = PlacedOrder.CheckInStatus.valueOf(readString()!!),
                    isClickAndServe2 = readInt() != 0,
                    isCsd = readInt() != 0,
                    subLocationId = if (readInt() == 0) null else readInt(),
                    tableNumber = readString()
                )
            }
        }

        /**
         * Required by Parcelable.Creator for building typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<PlacedOrder?> = arrayOfNulls(size)
    }

    // endregion
}
