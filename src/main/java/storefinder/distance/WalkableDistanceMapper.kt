/*
 * Builds a walking display value from a metre distance, pairing the formatted kilometres or miles
 * with the walking time as given.
 */
package storefinder.distance

import app.mapping.Mapper
import uk.co.renmerex.coremodule.storefinder.distance.model.DistanceInMeters
import uk.co.renmerex.storefindermodule.storefinder.distance.model.WalkableDistance

class WalkableDistanceMapper(
        private val milesToFormattedStringMapper: MilesFormatter,
        private val kilometresToFormattedStringMapper: KilometresFormatter,
        private val isUsingMetric: Boolean
) : Mapper<DistanceInMeters, WalkableDistance> {

    override fun map(value: DistanceInMeters) =
            WalkableDistance(if (isUsingMetric) {
                kilometresToFormattedStringMapper.formatKilometres(value.distanceInKilometres)
            } else {
                milesToFormattedStringMapper.formatMiles(value.distanceInMiles)
            },
                    value.walkingTime)
}
