/*
 * Fetches one store by id over GraphQL and returns the first site item.
 */
package app.providers.order

import app.resources6.SingleStoreQuery
import com.apollographql.apollo3.ApolloClient

class SingleStoreApi(
	private val apolloClient: ApolloClient
) {

	suspend fun fetchStoreById(id: String): SingleStoreQuery.SingleStoreItem = with(apolloClient) {
		// When no item comes back, the cast to a non-null type throws.
		query(SingleStoreQuery(id = id)).execute().data?.sites?.items?.firstOrNull() as SingleStoreQuery.SingleStoreItem
	}
}
