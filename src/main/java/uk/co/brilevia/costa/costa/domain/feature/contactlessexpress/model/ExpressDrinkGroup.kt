/*
 * Bundles a named list of drinks for parcelling. The list is written as a count followed by each
 * drink's fields, and the creator uses that count to rebuild the same number of drinks.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ExpressDrinkGroup(
    val name: String,
    val drinks: List<ExpressDrink>,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeInt(drinks.size)
        drinks.forEach { drink -> drink.writeToParcel(out, flags) }
    }

    override fun describeContents() = 0

    class ExpressDrinkGroupCreator : Parcelable.Creator<ExpressDrinkGroup> {
        override fun createFromParcel(parcel: Parcel) = ExpressDrinkGroup(
            parcel.readString()!!,
            List(parcel.readInt()) { ExpressDrink.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<ExpressDrinkGroup>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressDrinkGroup> = ExpressDrinkGroupCreator()
    }
}
