/*
 * Holds two referral reward values as strings and flattens them into an Android Parcel and back,
 * always in the same field order.
 */
package uk.co.renmerex.coremodule.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BeansReferral(val firstTransactionValue: String, val registrationBonus: String) : Parcelable {
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<BeansReferral> = BeansReferralCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firstTransactionValue)
        out.writeString(registrationBonus)
    }

    class BeansReferralCreator : Parcelable.Creator<BeansReferral> {
        override fun createFromParcel(source: Parcel): BeansReferral {
            // Reads the strings in the order writeToParcel wrote them; a null read fails the !!
            // assertion with an exception.
            return BeansReferral(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<BeansReferral?> {
            return arrayOfNulls(size)
        }
    }
}
