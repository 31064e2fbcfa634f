/*
 * Holds one drink offered by an express machine and converts it to and from an Android Parcel by
 * hand. writeToParcel writes the fields in a fixed order, with the nested cost and image data
 * written inline, and ExpressDrinkCreator reads them back in that same order. Both sides must
 * therefore change together.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ExpressDrink(
    val id: String,
    val name: String,
    val description: String?,
    val auditIdTemplate: String,
    val fixedFlavourId: String?,
    val allowFlavour: Boolean,
    val allowSugar: Boolean,
    val allowedCupSizeIds: List<String>,
    val missingDescription: String?,
    val cost: DrinkCost,
    val imageUrls: ImageUrls,
    val isAvailable: Boolean,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(auditIdTemplate)
        out.writeString(fixedFlavourId)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (allowFlavour) 1 else 0)
        out.writeInt(if (allowSugar) 1 else 0)
        out.writeStringList(allowedCupSizeIds)
        out.writeString(missingDescription)
        // Nested objects write into the same parcel with no length or marker, so the reader must
        // call their creators at exactly this point in the order.
        cost.writeToParcel(out, flags)
        imageUrls.writeToParcel(out, flags)
        out.writeInt(if (isAvailable) 1 else 0)
    }

    override fun describeContents() = 0

    class ExpressDrinkCreator : Parcelable.Creator<ExpressDrink> {
        /**
         * Fields that cannot be null are read with !!, so a null in any of those positions throws
         * a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = ExpressDrink(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.createStringArrayList()!!,
            parcel.readString(),
            DrinkCost.CREATOR.createFromParcel(parcel),
            ImageUrls.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ExpressDrink>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressDrink> = ExpressDrinkCreator()
    }
}
