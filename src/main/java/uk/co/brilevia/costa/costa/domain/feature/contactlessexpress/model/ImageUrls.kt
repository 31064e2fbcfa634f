/*
 * Carries an optional large and an optional thumbnail image URL, and parcels them as two nullable
 * strings that are read back in the same order.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ImageUrls(
    val large: String?,
    val thumbnail: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(large)
        out.writeString(thumbnail)
    }

    companion object {
        @JvmField
        val CREATOR = ImageUrlsParcelCreator()
    }

    class ImageUrlsParcelCreator : Parcelable.Creator<ImageUrls> {
        /**
         * Both reads may return null, matching the nullable fields, so a parcel holding nulls
         * rebuilds them unchanged.
         */
        override fun createFromParcel(parcel: Parcel) = ImageUrls(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ImageUrls>(size)
    }
}
