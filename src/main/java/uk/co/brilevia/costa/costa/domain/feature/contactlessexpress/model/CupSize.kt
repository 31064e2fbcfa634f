/*
 * Holds a cup size's id, optional image and name. It is made Parcelable by writing the three
 * strings in order and reading them back in the same order.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Parcelable CupSize model object.
 */
@Keep
data class CupSize(
        val id: String,
        val image: String?,
        val name: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CupSize> {
            // id and name are asserted non-null with !!, so a null in those slots throws, while
            // image is read as nullable.
            override fun createFromParcel(source: Parcel): CupSize = CupSize(
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<CupSize?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(image)
            writeString(name)
        }
    }
}
