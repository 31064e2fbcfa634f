/*
 * Computes the straight-line distance between two locations in metres with Android's
 * Location.distanceBetween.
 */
package storefinder.distance

import android.location.Location
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.coremodule.storefinder.distance.model.DistanceInMeters

class DistanceCalculator {
    fun calculateDistance(firstLocation: CostaLocation, secondLocation: CostaLocation): DistanceInMeters {
        // distanceBetween writes the distance into element 0; a one-slot array leaves out the
        // bearing outputs.
        val results = FloatArray(1)
        Location.distanceBetween(firstLocation.latitude, firstLocation.longitude,
                secondLocation.latitude, secondLocation.longitude, results)
        return DistanceInMeters(results[0].toDouble())
    }
}
