package app.location.user

import locationmapping.toCostaLocation
import tl.v_2
import uk.co.renmerex.coremodule.model.CostaLocation
import userlocation.GetUserLocationUseCase

/**
 * Provides user location
 */
class UserLocationUseCase(
    private val userLocationProvider: LocationTracker
) : GetUserLocationUseCase {

    /**
     * Converts each location from the tracker into a CostaLocation for callers of
     * GetUserLocationUseCase.
     */
    override fun execute(): v_2<CostaLocation> =
        userLocationProvider.execute()
            .K()
            .y { location -> location.toCostaLocation() }
}
