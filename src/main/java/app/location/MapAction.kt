/*
 * Closed set of map commands: a permission check with its callback, showing store details, moving
 * the map to a location with update and zoom flags, a reset, switching stores and toggling
 * location.
 */
package app.location

import locationpermissions.LocationPermissions as LocationPermission
import app.storefinder2.StoreSummary as StoreDomain
import uk.co.renmerex.coremodule.model.CostaLocation
import uk.co.renmerex.coremodule.model.OrderStore

sealed class MapAction {
    data class CheckLocationPermission(val callback: LocationPermission.Callback) : MapAction()

    data class ShowStoreDetails(val storeDomain: StoreDomain) : MapAction()

    data class MoveMapToLocation(
        val location: CostaLocation,
        val updateLocation: Boolean,
        val shouldZoom: Boolean
    ) : MapAction()

    /**
     * The only command that carries no data.
     */
    object MapReset : MapAction()

    data class SwitchStores(val store: OrderStore) : MapAction()

    data class SetLocationEnabled(val locationEnabled: Boolean) : MapAction()
}
