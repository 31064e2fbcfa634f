/*
 * Two parcelable option types behind one sealed interface, also marked for Moshi and
 * kotlinx.serialization. Each writeToParcel writes label, summary and optionId, then its own
 * payload, and its CREATOR reads them back in exactly that order. Any change to one side must be
 * mirrored on the other.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * The options chosen on a cart line (Cart.Item): the option's id, its label and summary text, and
 * what was chosen: a quantity for a single option, the chosen value ids for a multiple option.
 * Both are written to a Parcel with no prefix of their own, so Cart.Item reads each in place with
 * its CREATOR.
 */
sealed interface SelectedOptions : Parcelable {
    val label: String
    val summary: String
    val optionId: String

    @JsonClass(generateAdapter = false)
    @Keep
    @Serializable
    data class SelectedSingleOption(
        override val label: String,
        override val summary: String,
        override val optionId: String,
        val quantity: Int
    ) : SelectedOptions {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(label)
            out.writeString(summary)
            out.writeString(optionId)
            out.writeInt(quantity)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectedSingleOption> = object : Parcelable.Creator<SelectedSingleOption> {
                // The non-null asserts hold for parcels written by writeToParcel, since the three
                // strings are non-null properties. A parcel with a null in any of those places
                // throws here.
                override fun createFromParcel(parcel: Parcel) = SelectedSingleOption(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<SelectedSingleOption>(size)
            }
        }
    }

    @JsonClass(generateAdapter = false)
    @Keep
    @Serializable
    data class SelectedMultipleOption(
        override val label: String,
        override val summary: String,
        override val optionId: String,
        val selectedValues: Set<Int>
    ) : SelectedOptions {

        override fun describeContents() = 0

        /** The value ids go as their count, then each id, in the set's order. */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(label)
            out.writeString(summary)
            out.writeString(optionId)
            // For the set {3, 7} this writes 2, 3, 7. An empty set writes only 0, and the reader
            // then builds an empty set.
            out.writeInt(selectedValues.size)
            selectedValues.forEach { out.writeInt(it) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectedMultipleOption> = object : Parcelable.Creator<SelectedMultipleOption> {
                override fun createFromParcel(parcel: Parcel) = SelectedMultipleOption(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    List(parcel.readInt()) { parcel.readInt() }.toSet()
                )

                override fun newArray(size: Int) = arrayOfNulls<SelectedMultipleOption>(size)
            }
        }
    }
}
