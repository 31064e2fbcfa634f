package app.sites.adapter

import app.resources6.StoreLocatorQuery
import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * Maps the "items" list of nearby sites; both the list and its entries may be null.
 */
object NearbySiteListAdapter : b_2<StoreLocatorQuery.StoreLocatorSites> {

    private val ITEMS_FIELDS = listOf("items")

    override fun b(reader: f_2, customScalarAdapters: i_2): StoreLocatorQuery.StoreLocatorSites {
        var items: List<StoreLocatorQuery.StoreLocatorItem?>? = null
        while (true) {
            when (reader.b1(ITEMS_FIELDS)) {
                // Same wrapper nesting as the list it reads: nullable items, inside a list, inside
                // a nullable list.
                0 -> items = d_2.b(d_2.a(d_2.b(d_2.c(NearbySiteRefAdapter, true)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
    	return StoreLocatorQuery.StoreLocatorSites(
            items = items
        )
    }

    override fun a(writer: g_2, customScalarAdapters: i_2, value: StoreLocatorQuery.StoreLocatorSites) {
        writer.D("items")
        d_2.b(d_2.a(d_2.b(d_2.c(NearbySiteRefAdapter, true)))).a(writer, customScalarAdapters, value.items)
    }
}
