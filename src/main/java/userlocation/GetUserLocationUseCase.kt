/*
 * Contract whose Single emits one location or an error, taking no input.
 */
package userlocation

import io.reactivex.rxjava3.core.Single
import uk.co.renmerex.coremodule.model.CostaLocation

/** The device's location, once (app.location.user.UserLocationUseCase). */
interface GetUserLocationUseCase {
    fun execute(): Single<CostaLocation>
}
