/*
 * Holds a store's postal address as eight strings, each defaulting to empty. Moshi can read and
 * write it through a generated adapter, and it can be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order,
 * because a Parcel is read back by position.
 */
package uk.co.renmerex.coremodule.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StoreAddress(
    val addressLine1: String = "",
    val addressLine2: String = "",
    val addressLine3: String = "",
    val city: String = "",
    val country: String = "",
    val countryCode: String = "",
    val postCode: String = "",
    val region: String = "",
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreAddress> = object : Parcelable.Creator<StoreAddress> {
            override fun createFromParcel(parcel: Parcel): StoreAddress {
                // Reads the fields in exactly the order writeToParcel writes them. The non-null
                // assertions hold because every property is a non-null String, so no null string
                // is ever written.
                return StoreAddress(
                    addressLine1 = parcel.readString()!!,
                    addressLine2 = parcel.readString()!!,
                    addressLine3 = parcel.readString()!!,
                    city = parcel.readString()!!,
                    country = parcel.readString()!!,
                    countryCode = parcel.readString()!!,
                    postCode = parcel.readString()!!,
                    region = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<StoreAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * If a field is added, it must be written here at the same position it is read in
     * createFromParcel, or every later field will shift.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressLine1)
        out.writeString(addressLine2)
        out.writeString(addressLine3)
        out.writeString(city)
        out.writeString(country)
        out.writeString(countryCode)
        out.writeString(postCode)
        out.writeString(region)
    }
}
