/*
 * Runs the store locator GraphQL query and returns its non-null items. The facility type is first
 * turned into at most one true filter flag.
 */
package app.providers.order

import app.store.facility.FacilityType
import app.resources6.StoreLocatorQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional

class StoreLocatorApiImpl(
	private val apolloClient: ApolloClient
) : StoreLocatorApi {

	override suspend fun fetchStores(
		latitude: Double,
		longitude: Double,
		radius: Double,
		itemPerPage: Int,
		countryCode: String,
		facilityType: FacilityType
	): List<StoreLocatorQuery.StoreLocatorItem> {
		// Collect and CSD both send the collect filter; brarevel sends brarevelNow; any other type
		// sends neither.
		val (collect, brarevel) = when (facilityType) {
			FacilityType.COLLECT, FacilityType.CSD -> {
				true to null
			}
			FacilityType.BRAREVEL -> {
				null to true
			}
			else -> {
				null to null
			}
		}

		return with(apolloClient) {
			// presentIfNotNull leaves a null flag absent from the query variables, so that filter
			// is omitted rather than sent as false.
			query(
				StoreLocatorQuery(
					latitude = latitude,
					longitude = longitude,
					radius = radius,
					collect = Optional.presentIfNotNull(collect),
					brarevel = Optional.presentIfNotNull(brarevel)
				)
			).execute().data?.sites?.items.orEmpty().filterNotNull()
		}
	}
}
