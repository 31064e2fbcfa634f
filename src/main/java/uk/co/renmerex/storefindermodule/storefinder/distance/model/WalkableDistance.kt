/*
 * Parcelable form of a walk: a formatted distance plus the walking time, with the Duration stored
 * as a Serializable.
 */
package uk.co.renmerex.storefindermodule.storefinder.distance.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.Duration

@Keep
data class WalkableDistance(
    val formattedDistance: String,
    val walkingTime: Duration
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The string goes first and the Duration second. createFromParcel reads them in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(formattedDistance)
        out.writeSerializable(walkingTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkableDistance> = WalkableDistanceCreator()
    }

    class WalkableDistanceCreator : Parcelable.Creator<WalkableDistance> {
        override fun createFromParcel(parcel: Parcel): WalkableDistance {
            // Throws NullPointerException if the string is null and ClassCastException if the
            // serialized object is not a Duration.
            return WalkableDistance(
                formattedDistance = parcel.readString()!!,
                walkingTime = parcel.readSerializable() as Duration
            )
        }

        override fun newArray(size: Int): Array<WalkableDistance?> {
            return arrayOfNulls(size)
        }
    }
}
