/*
 * Carries the details of a previously ordered express drink across Android parcels, writing and
 * reading every field by hand. Each nullable field is preceded by an int presence flag (0 for
 * null, 1 for a value). Booleans are stored as ints, and the additives list is stored as a count
 * followed by its items. createFromParcel must read fields in exactly the order writeToParcel
 * writes them.
 */
package uk.co.brilevia.costa.costa.features.contactlessexpress

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.annotation.Keep
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.CupSize
import uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model.LastOrderedExpressDrink

@Keep
data class LastOrderedExpressProduct(
    val productCode: String?,
    val lastOrderedProductAvailable: Boolean?,
    val sizeAvailable: Boolean?,
    val additives: List<LastOrderedExpressAdditive>?,
    val lastOrderedProductDetails: LastOrderedExpressDrink?,
    val selectedCupSize: CupSize?
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order of writes here defines the parcel layout, so reordering them without changing
     * createFromParcel shifts every later read onto the wrong data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(productCode)

        // A false value writes 1 then 0, while a null writes only 0, so null and false stay
        // distinct after a round trip.
        lastOrderedProductAvailable?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)

        sizeAvailable?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)

        // An empty list writes 1 then 0 and reads back as an empty list rather than null.
        additives?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { listItem ->
                listItem.writeToParcel(out, flags)
            }
        } ?: writeInt(0)

        lastOrderedProductDetails?.let {
            writeInt(1)
            it.writeToParcel(out, flags)
        } ?: writeInt(0)

        selectedCupSize?.let {
            writeInt(1)
            it.writeToParcel(out, flags)
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<LastOrderedExpressProduct> {

        /**
         * Any non-zero flag counts as present, and a 0 flag consumes no further data for that
         * field.
         */
        override fun createFromParcel(parcel: Parcel): LastOrderedExpressProduct {
            return parcel.run {
                LastOrderedExpressProduct(
                    readString(),
                    when (readInt()) {
                        0 -> null
                        else -> readInt() != 0
                    },
                    when (readInt()) {
                        0 -> null
                        else -> readInt() != 0
                    },
                    when (readInt()) {
                        0 -> null
                        else -> {
                            ArrayList<LastOrderedExpressAdditive>().apply {
                                repeat(readInt()) {
                                    // this@run is the same parcel, so each additive reads from the
                                    // current position right after the count.
                                    add(parcelableCreator<LastOrderedExpressAdditive>().createFromParcel(this@run))
                                }
                            }
                        }
                    },
                    when (readInt()) {
                        0 -> null
                        else -> parcelableCreator<LastOrderedExpressDrink>().createFromParcel(parcel)
                    },
                    when (readInt()) {
                        0 -> null
                        else -> CupSize.CREATOR.createFromParcel(parcel)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<LastOrderedExpressProduct?> {
            return arrayOfNulls(size)
        }
    }
}
