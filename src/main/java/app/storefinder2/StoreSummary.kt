/*
 * Holds a store's summary data for the store finder and carries it between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so both must change together. The nullable distance is preceded by an int flag. Extra properties
 * and methods expose the same fields under other names, and isOrderable combines three flags.
 */
package app.storefinder2

import android.os.Parcel
import android.os.Parcelable
import uk.co.renmerex.coremodule.domain.model.StoreAddress
import uk.co.renmerex.coremodule.model.StoreType
import uk.co.renmerex.coremodule.storefinder.distance.model.DistanceInMeters
import uk.co.renmerex.coremodule.storefinder.model.OperatingHours

class StoreSummary(
        val activeFacilities: List<String>,
        val collectOperatingHours: OperatingHours,
        val distanceInMeters: DistanceInMeters?,
        val latitude: Double,
        val longitude: Double,
        val isAcceptingCollect: Boolean,
        val isCollectStore: Boolean,
        val isPreOrderCollect: Boolean,
        val isBrarevel: Boolean,
        val isStoreOpen: Boolean,
        val storeAddress: StoreAddress,
        val storeName: String,
        val storeNo8Digit: String,
        val storeOperatingHours: OperatingHours,
        val storeType: StoreType,
        private val telephone: String
) : Parcelable {
    /** The store's id (its 8-digit number), as the store finder's list and map name it. */
    val storeId: String get() = storeNo8Digit
    /**
     * Same value as storeId; both read storeNo8Digit.
     */
    val id: String get() = storeNo8Digit

    fun isOpen(): Boolean = isStoreOpen

    fun isCollectAvailable(): Boolean = isAcceptingCollect

    /**
     * JvmName avoids a JVM signature clash with the getter getCollectOperatingHours generated for
     * the collectOperatingHours property.
     */
    @JvmName("collectOperatingHoursOf")
    fun getCollectOperatingHours(): OperatingHours = collectOperatingHours

    /** The store details screen's names: its address, opening hours and facilities. */
    val address: StoreAddress get() = storeAddress
    val operatingHours: OperatingHours get() = storeOperatingHours
    val facilities: List<String> get() = activeFacilities

    /** Order here is offered for a collect store that is open and accepting collect orders. */
    val isOrderable: Boolean get() = isCollectStore && isStoreOpen && isAcceptingCollect
    val hasDriveThru: Boolean get() = isStoreOpen
    /**
     * True whenever collect is accepted, even if the store is closed or not a collect store.
     */
    val isOrderHereAvailable: Boolean get() = isAcceptingCollect

    /**
     * The !! calls throw if a string or the facility list reads back as null; parcels written by
     * writeToParcel never hold null there.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            OperatingHours.CREATOR.createFromParcel(parcel),
            parcel.readInt().takeIf { it != 0 }?.let { DistanceInMeters.CREATOR.createFromParcel(parcel) },
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            StoreAddress.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            OperatingHours.CREATOR.createFromParcel(parcel),
            StoreType.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(activeFacilities)
        collectOperatingHours.writeToParcel(out, flags)
        // Flag 0 means no distance follows; 1 means a DistanceInMeters follows.
        if (distanceInMeters == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            distanceInMeters.writeToParcel(out, flags)
        }
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        // Booleans are written as 1 or 0 and read back as non-zero checks.
        out.writeInt(if (isAcceptingCollect) 1 else 0)
        out.writeInt(if (isCollectStore) 1 else 0)
        out.writeInt(if (isPreOrderCollect) 1 else 0)
        out.writeInt(if (isBrarevel) 1 else 0)
        out.writeInt(if (isStoreOpen) 1 else 0)
        storeAddress.writeToParcel(out, flags)
        out.writeString(storeName)
        out.writeString(storeNo8Digit)
        storeOperatingHours.writeToParcel(out, flags)
        storeType.writeToParcel(out, flags)
        out.writeString(telephone)
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static CREATOR field when unmarshalling.
     */
    companion object CREATOR : Parcelable.Creator<StoreSummary> {
        override fun createFromParcel(parcel: Parcel): StoreSummary {
            return StoreSummary(parcel)
        }

        /**
         * For example, size 3 gives three nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<StoreSummary?> {
            return arrayOfNulls(size)
        }
    }
}
