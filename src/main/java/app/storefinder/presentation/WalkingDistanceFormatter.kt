/*
 * Describes a walking distance as walking time text when the walk is short, and otherwise as the
 * distance's own formatted text.
 */
package app.storefinder.presentation

import app.resources2.StringProvider
import app.resources4.ErrorCodes
import uk.co.renmerex.storefindermodule.storefinder.distance.model.WalkableDistance

class WalkingDistanceFormatter(
    private val stringProvider: StringProvider,
) {

    fun formatWalkingDistance(
        walkableDistance: WalkableDistance
    ): String = with(walkableDistance) {
        val minutes = walkingTime.toMinutes()

        // Below 30 whole minutes the minutes string is nested inside the walking-time template (12
        // minutes, for example); 30 or more returns formattedDistance.
        if (minutes < 30L) {
            val approxTimeDescr = stringProvider.getString(
                stringRes = ErrorCodes.walkingMinutes,
                args = arrayOf(minutes)
            )

            stringProvider.getString(
                stringRes = ErrorCodes.walkingTime,
                args = arrayOf(approxTimeDescr)
            )
        } else {
            formattedDistance
        }
    }

}
