/*
 * Formats a driving time interval as a string giving a range in minutes.
 */
package app.storefinder.presentation

import app.resources2.StringProvider
import app.resources4.ErrorCodes
import uk.co.renmerex.storefindermodule.storefinder.distance.model.DrivingDistance

class DrivingDistanceFormatter(
    private val stringProvider: StringProvider,
) {

    fun formatDrivingDistance(drivingDistance: DrivingDistance): String {
        val minValue =
            drivingDistance.drivingInterval.first.toMinutes()
        val maxValue =
            drivingDistance.drivingInterval.second.toMinutes().let {
                // An upper bound of 0 or less becomes 1, so an interval of 0 to 0 minutes formats
                // as 0 and 1. A lower bound above the result fails the check below with
                // IllegalStateException.
                if (it <= 0) 1L else it
            }

        check(minValue <= maxValue) {
            "Min value for distance interval can't be greater than max."
        }

        return stringProvider.getString(
            ErrorCodes.drivingTimeRange,
            minValue,
            maxValue,
        )
    }

}
