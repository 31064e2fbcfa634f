/*
 * Models one labelled customisation option with its values and type, exposed through
 * LabelledOptionValues. It is parcelled as the label, the value count, each value, and then the
 * type's enum name.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.customisation.LabelledOptionValues

import customisation.CustomisationType

@Keep
data class ExpressOption(
    override val label: String,
    override val values: List<ExpressOptionValue>,
    val type: CustomisationType
) : LabelledOptionValues<ExpressOptionValue>, Parcelable {
    /**
     * An option must have at least one value, and this check also runs when the creator rebuilds
     * one from a parcel, so a stored count of zero throws IllegalArgumentException.
     */
    init {
        require(values.isNotEmpty()) { "Option must have at least one value" }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(values.size)
        values.forEach { value -> value.writeToParcel(out, flags) }
        // The type is stored as its constant name, and valueOf on read throws
        // IllegalArgumentException if no constant has that name.
        out.writeString(type.name)
    }

    override fun describeContents() = 0

    class ExpressOptionCreator : Parcelable.Creator<ExpressOption> {
        override fun createFromParcel(parcel: Parcel) = ExpressOption(
            parcel.readString()!!,
            List(parcel.readInt()) { ExpressOptionValue.CREATOR.createFromParcel(parcel) },
            CustomisationType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<ExpressOption>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpressOption> = ExpressOptionCreator()
    }
}
