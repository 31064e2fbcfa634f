/*
 * Makes the sugar option Parcelable by hand. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order, with the boolean carried as an int.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The machine's sugar option: its id, name and whether the machine can add it now. Parcelled in
 * the order id, name, isAvailable.
 */
@Keep
data class Sugar(
    val id: String,
    val name: String,
    val isAvailable: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(if (isAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sugar> {
            // Reads the fields back in the order they were written. A null string fails at !!, and
            // any non-zero int counts as available.
            override fun createFromParcel(parcel: Parcel) = Sugar(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Sugar>(size)
        }
    }
}
