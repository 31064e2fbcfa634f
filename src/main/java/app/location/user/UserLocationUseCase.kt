/*
 * Takes the first location the tracker emits, converts it with toCostaLocation, then disposes.
 * This stops tracker updates if no other subscriber remains.
 */
package app.location.user

import app.map.extensions.toCostaLocation
import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.model.CostaLocation
import userlocation.GetUserLocationUseCase

/**
 * Provides user location
 */
class UserLocationUseCase(
    private val userLocationProvider: LocationTracker
) : GetUserLocationUseCase {

    override fun execute(): Single<CostaLocation> =
        userLocationProvider.execute()
            .firstOrError()
            .map { location -> location.toCostaLocation() }
}
