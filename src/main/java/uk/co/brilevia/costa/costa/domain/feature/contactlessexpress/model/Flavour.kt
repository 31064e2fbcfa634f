/*
 * Describes one flavour, which may have no image, and flattens it to and from a Parcel in the
 * fixed order id, name, image, availability.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Flavour(
    val id: String,
    val name: String,
    val image: String?,
    val isAvailable: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        // The image may be null, and writeString accepts null.
        out.writeString(image)
        out.writeInt(if (isAvailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = FlavourParcelCreator()
    }

    class FlavourParcelCreator : Parcelable.Creator<Flavour> {
        /**
         * The id and name are asserted non-null because they were written from non-null fields.
         * The image read is left nullable, so a flavour with no image round-trips as null.
         */
        override fun createFromParcel(parcel: Parcel) = Flavour(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Flavour>(size)
    }
}
