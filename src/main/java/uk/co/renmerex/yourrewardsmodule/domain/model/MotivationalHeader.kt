/*
 * Carries two counts and a text, and implements Parcelable by hand so it can cross Android parcels
 * and bundles.
 */
package uk.co.renmerex.yourrewardsmodule.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MotivationalHeader(
    val maxBeans: Int,
    val collectMore: String,
    val nextDrinkFree: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MotivationalHeader> {
        /**
         * Reads int, string, int in the order writeToParcel writes them; changing either side
         * alone shifts every field, and a null string throws on !!.
         */
        override fun createFromParcel(parcel: Parcel) =
            MotivationalHeader(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<MotivationalHeader?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(maxBeans)
        out.writeString(collectMore)
        out.writeInt(nextDrinkFree)
    }
}
