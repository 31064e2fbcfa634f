/*
 * Holds one selectable option value with its cost and flattens it to and from an Android Parcel.
 * The writer and the nested creator must handle the fields in the same order, with the
 * availability flag stored as an int.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.customisation.OptionValue
import java.math.BigDecimal

@Keep
data class ExpressOptionValue(
        override val valueIndex: String,
        override val valueLabel: String,
        override val isAvailable: Boolean,
        override val imagePng: String,
        val cost: BigDecimal
) : OptionValue, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(valueIndex)
        dest.writeString(valueLabel)
        // True is written as 1 and false as 0, and any nonzero int reads back as true.
        dest.writeInt(if (isAvailable) 1 else 0)
        dest.writeString(imagePng)
        // The cost is written as a Serializable, so the BigDecimal comes back with the same
        // unscaled value and scale.
        dest.writeSerializable(cost)
    }

    companion object {

        @JvmField
        val CREATOR = ExpressOptionValueParcelCreator()
    }

    class ExpressOptionValueParcelCreator : Parcelable.Creator<ExpressOptionValue> {
        override fun createFromParcel(source: Parcel): ExpressOptionValue {
            // Reads happen in write order because Kotlin evaluates arguments left to right. The
            // non-null assertions hold because the constructor forbids null strings.
            return ExpressOptionValue(source.readString()!!, source.readString()!!, source.readInt() != 0, source.readString()!!, source.readSerializable() as BigDecimal)

        }

        override fun newArray(size: Int): Array<ExpressOptionValue?> {
            return arrayOfNulls(size)
        }
    }
}
