/*
 * Bundles a machine's calorie map, cup sizes, sugar setting and flavour list, and writes them into
 * one Parcel as a flat sequence that the nested creator reads back field by field. Each list is
 * written as a count followed by each element's own parcel form. Nested types are delegated to
 * their own writeToParcel and CREATOR, so any change in the write order must be mirrored in the
 * read order.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.ArrayList
import java.util.LinkedHashMap

@Keep
data class MachineConfig(
    val calories: Map<String, BigDecimal>?,
    val cupSizes: List<CupSize>,
    val sugar: Sugar,
    val flavours: List<Flavour>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0 marks a missing calories map, 1 a present one
        if (calories == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The size comes first so the reader knows how many pairs follow. For example, a
            // two-entry map writes 1, 2, key, value, key, value.
            out.writeInt(calories.size)
            for ((key, value) in calories) {
                out.writeString(key)
                out.writeSerializable(value)
            }
        }

        out.writeInt(cupSizes.size)
        // Elements carry no length or type marker, so reading depends on CupSize.CREATOR consuming
        // exactly what each element wrote.
        cupSizes.forEach { it.writeToParcel(out, flags) }

        sugar.writeToParcel(out, flags)

        out.writeInt(flavours.size)
        flavours.forEach { it.writeToParcel(out, flags) }
    }

    companion object {

        @JvmField
        val CREATOR = MachineConfigParcelCreator()
    }

    class MachineConfigParcelCreator : Parcelable.Creator<MachineConfig> {
        override fun createFromParcel(source: Parcel): MachineConfig {
            val calories = if (source.readInt() == 0) {
                null
            } else {
                val mapSize = source.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val calories = LinkedHashMap<String, BigDecimal>(mapSize)
                for (i in 0 until mapSize) {
                    calories[source.readString()!!] = source.readSerializable() as BigDecimal
                }
                calories
            }
            val cupSizeSize = source.readInt()
            val cupSizes = ArrayList<CupSize>(cupSizeSize)
            // A count of zero skips the loop and yields an empty list, not null.
            for (i in 0 until cupSizeSize) cupSizes.add(CupSize.CREATOR.createFromParcel(source))

            val sugar = Sugar.CREATOR.createFromParcel(source)

            val flavourSize = source.readInt()
            val flavours = ArrayList<Flavour>(flavourSize)
            for (i in 0 until flavourSize) flavours.add(Flavour.CREATOR.createFromParcel(source))

            return MachineConfig(calories, cupSizes, sugar, flavours)
        }

        override fun newArray(size: Int): Array<MachineConfig?> {
            return arrayOfNulls(size)
        }
    }

}
