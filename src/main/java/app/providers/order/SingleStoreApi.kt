package app.providers.order

import app.resources6.SingleStoreQuery
import o6.b_2

class SingleStoreApi(
	private val apolloClient: b_2
) {

	suspend fun fetchStoreById(id: String): SingleStoreQuery.Item = with(apolloClient) {
		// The first matching item is cast without a null check, so a missing store throws.
		y(SingleStoreQuery(id = id)).a().c?.sites?.items?.firstOrNull() as SingleStoreQuery.Item
	}
}
