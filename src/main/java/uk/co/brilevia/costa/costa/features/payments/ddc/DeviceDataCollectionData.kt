/*
 * Carries the Accept header, user-agent string and optional session id from one device data
 * collection run, and flattens them into a Parcel so they can travel in Android bundles and be
 * rebuilt by the creator below.
 */
package uk.co.brilevia.costa.costa.features.payments.ddc

import android.os.Parcel
import android.os.Parcelable

data class DeviceDataCollectionData(
    val acceptHeader: String,
    val userAgentHeader: String,
    val sessionId: String?
) : Parcelable {
    /**
     * Fields are written in a fixed order that createFromParcel must read back in the same order,
     * and only sessionId may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(acceptHeader)
        writeString(userAgentHeader)
        writeString(sessionId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeviceDataCollectionData> {
        /**
         * The first two strings are asserted non-null, so a parcel holding null there throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DeviceDataCollectionData = parcel.run {
            DeviceDataCollectionData(
                readString()!!,
                readString()!!,
                readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceDataCollectionData?> {
            return arrayOfNulls(size)
        }
    }
}
