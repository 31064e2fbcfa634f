/*
 * Declares a suspending search for stores around a point, narrowed by radius and facility type.
 */
package app.providers.order

import app.store.facility.FacilityType
import app.resources6.StoreLocatorQuery

interface StoreLocatorApi {
	suspend fun fetchStores(
		latitude: Double,
		longitude: Double,
		radius: Double,
		itemPerPage: Int,
		countryCode: String,
		facilityType: FacilityType
	): List<StoreLocatorQuery.StoreLocatorItem>
}
