package app.location.user

import app.map.extensions.toCostaLocation
import io.reactivex.rxjava3.core.Single as v_2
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
            .firstOrError()
            .map { location -> location.toCostaLocation() }
}
