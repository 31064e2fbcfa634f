/*
 * Carries one contactless order across Android Parcel boundaries: the machine details, the chosen
 * drink with its option values, the total price and the audit and reorder flags. writeToParcel
 * flattens the fields in a fixed sequence, and CREATOR.createFromParcel reads them back in exactly
 * that sequence, so both sides must change together. The nested drink, option and value objects
 * use their own writeToParcel and CREATOR.
 */
package uk.co.brilevia.costa.costa.domain.feature.contactlessexpress.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Parcelable ContactlessOrder model object.
 */
@Keep
data class ContactlessOrder(
        val machineId: String,
        val machineSiteId: String,
        val machineLoyalty: Boolean,
        val machineToken: String?,
        val machineCurrency: String,
        val selectedDrink: ExpressDrink,
        val selectedOptions: Map<ExpressOption, ExpressOptionValue>,
        val totalPrice: BigDecimal,
        val auditId: String,
        val lastDrinkReordered: Boolean,
        val lastDrinkAvailable: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactlessOrder> {
            override fun createFromParcel(source: Parcel): ContactlessOrder {
                // Arguments are read in write order. Each non-null String uses !!, which throws if
                // that slot held null, while machineToken may come back as null.
                return ContactlessOrder(
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readString(),
                        source.readString()!!,
                        ExpressDrink.CREATOR.createFromParcel(source),
                        (0 until source.readInt()).associateBy({ _ -> ExpressOption.CREATOR.createFromParcel(source) }, { _ -> ExpressOptionValue.CREATOR.createFromParcel(source) }),
                        source.readSerializable() as BigDecimal,
                        source.readString()!!,
                        source.readInt() != 0,
                        source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ContactlessOrder?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(machineId)
            writeString(machineSiteId)
            // Booleans are stored as int 1 or 0, and the reader treats any non-zero value as true.
            writeInt((if (machineLoyalty) 1 else 0))
            writeString(machineToken)
            writeString(machineCurrency)
            selectedDrink.writeToParcel(dest, flags)
            // The option map is written as its size, then the key and value of each entry. The
            // reader loops that many times and reads the key before the value, so a size of 2
            // consumes four nested records. An empty map writes 0 and reads back empty.
            writeInt(selectedOptions.size)
            selectedOptions.forEach {
                it.key.writeToParcel(dest, flags)
                it.value.writeToParcel(dest, flags)
            }
            writeSerializable(totalPrice)
            writeString(auditId)
            writeInt((if (lastDrinkReordered) 1 else 0))
            writeInt((if (lastDrinkAvailable) 1 else 0))
        }
    }
}
