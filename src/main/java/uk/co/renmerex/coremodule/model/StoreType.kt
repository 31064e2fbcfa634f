/*
 * Describes a store type by name, icon resource id and optional icon URL, parcelled as string,
 * int, string in that order, and read from JSON by StoreTypeJsonAdapter.
 */
package uk.co.renmerex.coremodule.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreType(
    val name: String,
    val iconRes: Int,
    val iconUrl: String? = null
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StoreType> {
            override fun createFromParcel(parcel: Parcel): StoreType {
                // A null name in the parcel makes !! throw NullPointerException, while a null
                // iconUrl is kept.
                return StoreType(parcel.readString()!!, parcel.readInt(), parcel.readString())
            }

            override fun newArray(size: Int): Array<StoreType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int
            = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(iconRes)
        out.writeString(iconUrl)
    }
}
