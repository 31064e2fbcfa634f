package app.sites.adapter

import app.resources6.SingleStoreQuery
import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * Maps the "items" list of a sites result, where both the list and each entry may be null.
 */
object SiteListAdapter : b_2<SingleStoreQuery.SingleStoreSites> {

    private val ITEMS_FIELDS = listOf("items")

    override fun b(reader: f_2, customScalarAdapters: i_2): SingleStoreQuery.SingleStoreSites {
        var items: List<SingleStoreQuery.SingleStoreItem?>? = null
        while (true) {
            when (reader.b1(ITEMS_FIELDS)) {
                // Wrappers from the inside out: nullable SiteRefAdapter, list, then nullable list.
                0 -> items = d_2.b(d_2.a(d_2.b(d_2.c(SiteRefAdapter, true)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
    	return SingleStoreQuery.SingleStoreSites(
            items = items
        )
    }

    override fun a(writer: g_2, customScalarAdapters: i_2, value: SingleStoreQuery.SingleStoreSites) {
        writer.D("items")
        d_2.b(d_2.a(d_2.b(d_2.c(SiteRefAdapter, true)))).a(writer, customScalarAdapters, value.items)
    }
}
