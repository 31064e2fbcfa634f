/*
 * Pairs a machine and a drink with two flags about the last drink, and parcels them by delegating
 * to each nested type's writer before storing each flag as an int.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelectedDrink(
        val expressMachine: ExpressMachine,
        val expressDrink: ExpressDrink,
        val lastDrinkReordered: Boolean,
        val lastDrinkAvailable: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is machine, then drink, then reordered flag, then available flag, and the
        // creator reads in exactly this sequence.
        expressMachine.writeToParcel(dest, flags)
        expressDrink.writeToParcel(dest, flags)
        dest.writeInt(if (lastDrinkReordered) 1 else 0)
        dest.writeInt(if (lastDrinkAvailable) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = SelectedDrinkParcelCreator()
    }

    class SelectedDrinkParcelCreator : Parcelable.Creator<SelectedDrink> {
        override fun createFromParcel(source: Parcel): SelectedDrink {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order.
            // Swapping the two flag arguments would silently exchange their values.
            return SelectedDrink(ExpressMachine.CREATOR.createFromParcel(source), ExpressDrink.CREATOR.createFromParcel(source), source.readInt() != 0, source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SelectedDrink?> {
            return arrayOfNulls(size)
        }
    }
}
