/*
 * Holds a store's opening and closing time strings for each weekday, one open and one close value
 * per day, each defaulting to an empty string when not supplied. Moshi reads and writes it through
 * OperatingHoursJsonAdapter. Android passes it between components through Parcelable, where
 * writeToParcel and CREATOR must handle the fourteen strings in the same order.
 */
package uk.co.renmerex.coremodule.storefinder.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * This annotation tells Moshi to find OperatingHoursJsonAdapter by name. Keep stops shrinking
 * tools from removing or renaming the class and its members, which the adapter's reflective
 * constructor lookup depends on.
 */
@JsonClass(generateAdapter = true)
@Keep
data class OperatingHours(
    val openMon: String = "",
    val openTue: String = "",
    val openWed: String = "",
    val openThu: String = "",
    val openFri: String = "",
    val openSat: String = "",
    val openSun: String = "",
    val closeMon: String = "",
    val closeTue: String = "",
    val closeWed: String = "",
    val closeThu: String = "",
    val closeFri: String = "",
    val closeSat: String = "",
    val closeSun: String = ""
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OperatingHours> = object : Parcelable.Creator<OperatingHours> {
            // Reads the strings in writeToParcel's order: all opens from Mon to Sun, then all
            // closes. A null string read from the parcel throws at the !! check.
            override fun createFromParcel(parcel: Parcel): OperatingHours = OperatingHours(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<OperatingHours?> = arrayOfNulls(size)
        }
    }

    /**
     * The write order is the parcel format, so any reordering or added field must be matched in
     * createFromParcel or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openMon)
        parcel.writeString(openTue)
        parcel.writeString(openWed)
        parcel.writeString(openThu)
        parcel.writeString(openFri)
        parcel.writeString(openSat)
        parcel.writeString(openSun)
        parcel.writeString(closeMon)
        parcel.writeString(closeTue)
        parcel.writeString(closeWed)
        parcel.writeString(closeThu)
        parcel.writeString(closeFri)
        parcel.writeString(closeSat)
        parcel.writeString(closeSun)
    }

    override fun describeContents(): Int {
        return 0
    }
}
