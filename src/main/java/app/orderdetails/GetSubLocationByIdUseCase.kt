/*
 * Looks up a sub-location by id inside the CSD store whose storeId matches, and returns null when
 * no store matches.
 */
package app.orderdetails

import app.storefinder.GetCsdStoresUseCase
import uk.co.renmerex.coremodule.storefinder.model.CsdStores

class GetSubLocationByIdUseCase(private val getCsdStoresUseCase: GetCsdStoresUseCase) {
    fun findSubLocation(storeId: String, subLocationId: Int?): CsdStores.CsdStore.SubLocation? {
        // A null subLocationId never matches any entry, so it also yields null.
        return getCsdStoresUseCase.getCsdStores().firstOrNull { it.storeId == storeId }
            ?.subLocations
            ?.firstOrNull { subLocationId != null &&  it.id == subLocationId}
    }
}
