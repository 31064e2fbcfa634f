/*
 * Parcelable pair of a formatted distance and two driving durations. The Pair is written as one
 * Serializable object, which works because Kotlin's Pair and Duration are both Serializable.
 */
package uk.co.renmerex.storefindermodule.storefinder.distance.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.Duration

@Keep
data class DrivingDistance(
    val formattedDistance: String,
    val drivingInterval: Pair<Duration, Duration>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because a Parcel is read back
     * by position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(formattedDistance)
        out.writeSerializable(drivingInterval)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrivingDistance> = DrivingDistanceCreator()
    }

    class DrivingDistanceCreator : Parcelable.Creator<DrivingDistance>{
        override fun createFromParcel(parcel: Parcel): DrivingDistance {
            // readString()!! throws if a null string was written. The unchecked cast fails only
            // when the read object is not a Pair.
            return DrivingDistance(
                formattedDistance = parcel.readString()!!,
                drivingInterval = parcel.readSerializable() as Pair<Duration, Duration>
            )
        }

        override fun newArray(size: Int): Array<DrivingDistance?> {
            return arrayOfNulls(size)
        }
    }
}
