/*
 * Describes one express machine, including its MachineConfig, and writes it field by field to a
 * Parcel. The creator reads the same order back, with the config parsed inline between loyalty and
 * siteId.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ExpressMachine(
    val id: String,
    val name: String,
    val isOnline: Boolean,
    val currency: String,
    val loyalty: Boolean,
    val config: MachineConfig,
    val siteId: String,
    val token: String?,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(if (isOnline) 1 else 0)
        out.writeString(currency)
        out.writeInt(if (loyalty) 1 else 0)
        config.writeToParcel(out, flags)
        out.writeString(siteId)
        // token is the only nullable field here; writeString accepts null, and the reader returns
        // it as null.
        out.writeString(token)
    }

    override fun describeContents() = 0

    class ExpressMachineCreator : Parcelable.Creator<ExpressMachine> {
        override fun createFromParcel(parcel: Parcel) = ExpressMachine(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            MachineConfig.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ExpressMachine>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressMachine> = ExpressMachineCreator()
    }
}
