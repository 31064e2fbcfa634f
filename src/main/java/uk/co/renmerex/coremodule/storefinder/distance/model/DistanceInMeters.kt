/*
 * Wraps a distance in metres and computes kilometre, mile, walking-time and driving-time views
 * from that single value on each read. It can be written to and read from a Parcel as one double,
 * and instances are ordered by that value.
 */
package uk.co.renmerex.coremodule.storefinder.distance.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.Duration

@Keep
data class DistanceInMeters(val value: Double) : Parcelable, Comparable<DistanceInMeters> {

    /**
     * For example, 5000 m gives 5.0 km.
     */
    val distanceInKilometres: Double
        get() = value / 1000

    /**
     * For example, 16093.4 m gives 10.0 miles.
     */
    val distanceInMiles: Double
        get() = value / 1609.34

    // Walking speed of 1.34112 m/s (3 mph)
    val walkingTime: Duration
        get() = Duration.ofSeconds((value / 1.34112).toLong())

    // Driving time range between 60 mph and 30 mph
    val drivingTimeInterval: Pair<Duration, Duration>
        get() {
            // For example, 16093.4 m is 10 miles, which gives 600 s at 60 mph as the first element
            // and 1200 s at 30 mph as the second.
            val miles = distanceInMiles
            val lowerLimit = getDurationFromMilesAndSpeed(miles, 60.0)
            val upperLimit = getDurationFromMilesAndSpeed(miles, 30.0)
            return Pair(lowerLimit, upperLimit)
        }

    /**
     * toLong drops any fractional second, so the result is rounded toward zero.
     */
    private fun getDurationFromMilesAndSpeed(miles: Double, speed: Double) =
        Duration.ofSeconds((miles / speed * 3600).toLong())

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The parcel holds only this double, so createFromParcel must read exactly one double
        // back.
        out.writeDouble(value)
    }

    override fun compareTo(other: DistanceInMeters): Int =
        if (value == other.value) 0 else if (value < other.value) -1 else 1

    companion object CREATOR : Parcelable.Creator<DistanceInMeters> {
        override fun createFromParcel(parcel: Parcel): DistanceInMeters {
            return DistanceInMeters(parcel.readDouble())
        }

        override fun newArray(size: Int): Array<DistanceInMeters?> {
            return arrayOfNulls(size)
        }
    }
}
