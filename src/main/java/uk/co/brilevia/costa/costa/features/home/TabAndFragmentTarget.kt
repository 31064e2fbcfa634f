/*
 * Packs a tab id and a fragment id into one Parcelable, so HomeActivity can pass both in a single
 * Intent extra and read them back.
 */
package uk.co.brilevia.costa.costa.features.home

import android.os.Parcel
import android.os.Parcelable

data class TabAndFragmentTarget(
    val tabId: Int,
    val fragmentId: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(tabId)
        out.writeInt(fragmentId)
    }

    companion object CREATOR : Parcelable.Creator<TabAndFragmentTarget> {
        override fun createFromParcel(parcel: Parcel): TabAndFragmentTarget {
            // Kotlin evaluates arguments left to right, so the two reads match the write order of
            // tabId then fragmentId.
            return TabAndFragmentTarget(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<TabAndFragmentTarget?> {
            return arrayOfNulls(size)
        }
    }
}
