/*
 * Carries a store's id, optional name, coordinates and two flags between Android components as a
 * Parcelable, and is also marked for kotlinx serialization. The creator in the companion must read
 * values in exactly the order writeToParcel writes them, or later fields pick up the wrong bytes.
 */
package uk.co.renmerex.coremodule.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

/**
 * Parcel layout must match field order exactly: storeId, storeName, two doubles, the brarevel
 * marker plus value, then the pre-order flag.
 */
@Keep
@Serializable
data class OrderStore(
    val storeId: String,
    val storeName: String?,
    val storeLat: Double,
    val storeLon: Double,
    val isBrarevel: Boolean?,
    val isPreOrderCollect: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStore>
            = object : Parcelable.Creator<OrderStore> {
                // storeId is read with !!, so a parcel holding a null first string throws
                // NullPointerException; arguments are evaluated left to right, so the isBrarevel
                // marker is read before its value.
                override fun createFromParcel(parcel: Parcel) =
                    OrderStore(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                        // A leading 0 marks a null value; otherwise the value follows
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readInt() != 0)


                // Each slot starts null.
                override fun newArray(size: Int): Array<OrderStore?>
                        = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int
            = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeId)
        out.writeString(storeName)
        out.writeDouble(storeLat)
        out.writeDouble(storeLon)
        // true writes 1 then 1, false writes 1 then 0, and null writes only 0, so the reader takes
        // one int or two.
        isBrarevel?.let { out.writeInt(1); out.writeInt(if (it) 1 else 0) } ?: out.writeInt(0)
        // Read back as true for any nonzero int.
        out.writeInt(if (isPreOrderCollect) 1 else 0)
    }
}
