/*
 * Holds one product option value (index, label, price and optional calorie data), read from JSON
 * through a generated Moshi adapter and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order, with each
 * nested per-size calorie entry stored inline in the same stream.
 */
package uk.co.renmerex.coremodule.commerce.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
@Keep
data class ProductOptionValue(
    val isDefault: Boolean = false,
    val valueIndex: Int,
    val label: String,
    val price: BigDecimal,
    val kcal: Int? = null,
    val kcalPerSizeList: List<KcalPerSize> = emptyList()
) : Parcelable {
    @Keep
    data class KcalPerSize(
        val sizeValueIndex: Int,
        val kcal: Int
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(sizeValueIndex)
                writeInt(kcal)
            }
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<KcalPerSize> {
                override fun createFromParcel(parcel: Parcel) = KcalPerSize(
                    sizeValueIndex = parcel.readInt(),
                    kcal = parcel.readInt()
                )
                
                override fun newArray(size: Int) = arrayOfNulls<KcalPerSize?>(size)
            }
        }
    }
    
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Stored as 1 or 0; the reader treats any non-zero int as true.
            writeInt(if (isDefault) 1 else 0)
            writeInt(valueIndex)
            writeString(label)
            // The price goes in as a Serializable and is cast back to BigDecimal on reading.
            writeSerializable(price)
            // Presence flag, then the value when there is one
            if (kcal == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(kcal)
            }
            // The count prefix lets the reader rebuild the list with List(count); two entries
            // write 2 and then four ints, and an empty list writes only 0.
            writeInt(kcalPerSizeList.size)
            for (size in kcalPerSizeList) {
                // Entries are written inline without a class name, so the reader calls
                // KcalPerSize.CREATOR directly.
                size.writeToParcel(parcel, flags)
            }
        }
    }
    
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * reading looks up.
     */
    companion object CREATOR : Parcelable.Creator<ProductOptionValue> {
        override fun createFromParcel(parcel: Parcel) = ProductOptionValue(
            isDefault = parcel.readInt() != 0,
            valueIndex = parcel.readInt(),
            label = parcel.readString()!!,
            price = parcel.readSerializable() as BigDecimal,
            kcal = if (parcel.readInt() == 0) null else parcel.readInt(),
            kcalPerSizeList = List(parcel.readInt()) { KcalPerSize.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int) = arrayOfNulls<ProductOptionValue?>(size)
    }
}
