/*
 * Pairs a price with a cup size id and flattens it for a Parcel. The cost is written first as a
 * Serializable, then the id string, and the creator reads them in that order.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Parcelable CupSizeCost model object.
 */
@Keep
data class CupSizeCost(
        val cost: BigDecimal,
        val cupSizeId: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CupSizeCost> {
            // The cast assumes the first slot holds the BigDecimal that writeToParcel stored.
            // cupSizeId must not be null.
            override fun createFromParcel(source: Parcel): CupSizeCost = CupSizeCost(
                    source.readSerializable() as BigDecimal,
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<CupSizeCost?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(cost)
            writeString(cupSizeId)
        }
    }
}
