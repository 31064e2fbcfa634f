/*
 * Holds five referral values as strings and makes them Parcelable by hand. writeToParcel and
 * PointsReferralCreator.createFromParcel must write and read the same five strings in the same
 * order, because a Parcel carries no field names. CREATOR is the static field Android uses to
 * rebuild instances.
 */
package uk.co.renmerex.coremodule.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PointsReferral(
    val firstTransactionPoints: String,
    val firstTransactionValue: String,
    val registrationBonus: String,
    val registrationValue: String,
    val combinedValue: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstTransactionPoints)
        parcel.writeString(firstTransactionValue)
        parcel.writeString(registrationBonus)
        parcel.writeString(registrationValue)
        parcel.writeString(combinedValue)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointsReferral> = PointsReferralCreator()
    }

    class PointsReferralCreator : Parcelable.Creator<PointsReferral> {
        /**
         * Each property is non-null, so a null string read back from the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel) = PointsReferral(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PointsReferral>(size)
    }
}
