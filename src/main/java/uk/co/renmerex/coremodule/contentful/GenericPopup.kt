/*
 * Defines two popup descriptions that Android can pass inside a Parcel. One has a drawable
 * resource ID as its header. The other has an identifier and a header image given as a string.
 * Each subtype writes its fields by hand, and its CREATOR reads them back in exactly the same
 * order. Changing the order, or adding a field on only one side, corrupts every value that
 * follows.
 */
package uk.co.renmerex.coremodule.contentful

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
sealed class GenericPopup: Parcelable {
    @Keep
    data class DefaultGenericPopup(
        @DrawableRes val headerImage: Int,
        val headerText: String,
        val bodyText: String,
        val primaryButtonTitle: String,
        val secondaryButtonTitle: String?
    ) : GenericPopup() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(this.headerImage)
            out.writeString(this.headerText)
            out.writeString(this.bodyText)
            out.writeString(this.primaryButtonTitle)
            // secondaryButtonTitle may be null. writeString stores the null, and readString
            // returns it on the other side.
            out.writeString(this.secondaryButtonTitle)
        }

        /**
         * Reads in writeToParcel's order: one int, then four strings. The three required strings
         * are asserted with !!, so a null in any of those places throws NullPointerException.
         */
        companion object CREATOR : Parcelable.Creator<DefaultGenericPopup> {
            override fun createFromParcel(parcel: Parcel): DefaultGenericPopup {
                return DefaultGenericPopup(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            /**
             * Android uses this to build typed arrays when it reads Parcelable arrays.
             */
            override fun newArray(size: Int): Array<DefaultGenericPopup?>
            = arrayOfNulls(size)
        }

    }

    @Keep
    data class ContentfulGenericPopup(
        val identifier: String,
        val headerImage: String,
        val headerText: String,
        val bodyText: String,
        val primaryButtonTitle: String,
        val secondaryButtonTitle: String?
    ) : GenericPopup() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes six strings in this order. Only the last one, secondaryButtonTitle, may be
            // null.
            out.writeString(this.identifier)
            out.writeString(this.headerImage)
            out.writeString(this.headerText)
            out.writeString(this.bodyText)
            out.writeString(this.primaryButtonTitle)
            out.writeString(this.secondaryButtonTitle)
        }

        companion object CREATOR : Parcelable.Creator<ContentfulGenericPopup> {
            /**
             * Mirrors writeToParcel: five reads asserted with !!, then a nullable sixth.
             */
            override fun createFromParcel(parcel: Parcel): ContentfulGenericPopup {
                return ContentfulGenericPopup(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ContentfulGenericPopup?>
            = arrayOfNulls(size)
        }
    }
}
