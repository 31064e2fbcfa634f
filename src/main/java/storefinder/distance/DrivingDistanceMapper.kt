/*
 * Turns a metre distance into a driving display value: the distance formatted in kilometres or
 * miles, plus the driving time passed on unchanged.
 */
package storefinder.distance

import app.mapping.Mapper
import uk.co.renmerex.coremodule.storefinder.distance.model.DistanceInMeters
import uk.co.renmerex.storefindermodule.storefinder.distance.model.DrivingDistance

class DrivingDistanceMapper(
        private val milesToFormattedStringMapper: MilesFormatter,
        private val kilometresToFormattedStringMapper: KilometresFormatter,
        private val isUsingMetric: Boolean
) : Mapper<DistanceInMeters, DrivingDistance> {

    override fun map(value: DistanceInMeters) =
            DrivingDistance(if (isUsingMetric) {
                kilometresToFormattedStringMapper.formatKilometres(value.distanceInKilometres)
            } else {
                        milesToFormattedStringMapper.formatMiles(value.distanceInMiles)
                    },
                    value.drivingTimeInterval)
}
