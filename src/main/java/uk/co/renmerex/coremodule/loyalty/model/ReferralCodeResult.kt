/*
 * Models the result of checking a referral code, with referral data for both recipient and
 * promoter. Moshi parses it from JSON through generated adapters, and it travels between Android
 * components as a Parcelable. Parceling is nested: the outer writeToParcel writes the code and the
 * validity flag, then hands off to each ReferralData, which flags and writes its own optional
 * children. Each creator reads back in exactly that order.
 */
package uk.co.renmerex.coremodule.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ReferralCodeResult(
    val promoterCode: String,
    val isCodeValid: Boolean,
    val recipientReferrals: ReferralData,
    val promoterReferrals: ReferralData,
) : Parcelable {

    @Keep
    @JsonClass(generateAdapter = true)
    data class ReferralData(
        val pointsReferral: PointsReferral?,
        val beansReferral: BeansReferral?,
    ) : Parcelable {

        // Each nullable child is preceded by a presence flag: 0 for null, 1 when present
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (pointsReferral == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                pointsReferral.writeToParcel(parcel, flags)
            }
            if (beansReferral == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                beansReferral.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReferralData> = ReferralDataCreator()
        }

        class ReferralDataCreator : Parcelable.Creator<ReferralData> {
            /**
             * Arguments are evaluated left to right, so each flag is read just before its own
             * child; for example, flags 0 then 1 give a null pointsReferral and a beansReferral
             * read from the bytes that follow.
             */
            override fun createFromParcel(parcel: Parcel) = ReferralData(
                if (parcel.readInt() == 0) null else PointsReferral.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BeansReferral.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<ReferralData>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoterCode)
        // Parcel has no boolean write here, so the flag is stored as an int and read back with any
        // nonzero value meaning true.
        parcel.writeInt(if (isCodeValid) 1 else 0)
        recipientReferrals.writeToParcel(parcel, flags)
        promoterReferrals.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralCodeResult> = ReferralCodeResultCreator()
    }

    class ReferralCodeResultCreator : Parcelable.Creator<ReferralCodeResult> {
        /**
         * Must mirror writeToParcel: string, validity int, recipient data, then promoter data. The
         * two ReferralData reads differ only by position, so swapping them would swap recipient
         * and promoter.
         */
        override fun createFromParcel(parcel: Parcel) = ReferralCodeResult(
            parcel.readString()!!,
            parcel.readInt() != 0,
            ReferralData.CREATOR.createFromParcel(parcel),
            ReferralData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<ReferralCodeResult>(size)
    }
}
