/*
 * Groups a flavour surcharge with a list of per-cup-size costs and parcels them. The surcharge is
 * written as a Serializable, then the list count, then each CupSizeCost through its own
 * writeToParcel.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Parcelable DrinkCost model object.
 */
@Keep
data class DrinkCost(
        val additionalCostForFlavour: BigDecimal,
        val cupSizeCosts: List<CupSizeCost>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DrinkCost> {
            // The count that is read decides how many CupSizeCost records are rebuilt, so a list
            // of 3 consumes the count plus three nested records. An empty list writes 0 and reads
            // back as an empty ArrayList.
            override fun createFromParcel(source: Parcel): DrinkCost = DrinkCost(
                    source.readSerializable() as BigDecimal,
                    (0 until source.readInt()).mapTo(ArrayList(), { _ -> CupSizeCost.CREATOR.createFromParcel(source) })
            )

            override fun newArray(size: Int): Array<DrinkCost?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(additionalCostForFlavour)
            writeInt(cupSizeCosts.size)
            cupSizeCosts.forEach { it.writeToParcel(this, flags) }
        }
    }
}
