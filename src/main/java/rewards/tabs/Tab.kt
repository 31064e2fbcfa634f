/*
 * A two-value tab enum that travels in a Parcel by writing its constant name and reading it back
 * with valueOf.
 */
package rewards.tabs

import android.os.Parcel
import android.os.Parcelable

enum class Tab : Parcelable {
    REWARDS, ORDERS;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is stored, so a renamed constant cannot be read back from a parcel written
        // earlier.
        out.writeString(name)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tab> = TabParcelCreator()
    }

    class TabParcelCreator : Parcelable.Creator<Tab> {
        /**
         * Throws if the read string is null or matches no constant.
         */
        override fun createFromParcel(source: Parcel): Tab = valueOf(source.readString()!!)
        override fun newArray(size: Int): Array<Tab?> = arrayOfNulls(size)
    }
}
