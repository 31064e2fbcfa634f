package app.sites.adapter

import app.resources6.StoreLocatorQuery
import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * Converts the nearby-sites response data, which holds only the "sites" field.
 */
object NearbySitesQueryDataAdapter : b_2<StoreLocatorQuery.StoreLocatorData> {

    private val RESPONSE_FIELDS = listOf("sites")

    override fun b(reader: f_2, customScalarAdapters: i_2): StoreLocatorQuery.StoreLocatorData {
        var sites: StoreLocatorQuery.StoreLocatorSites? = null
        while (true) {
            // Reading stops at the first unmatched field index; a missing "sites" stays null.
            when (reader.b1(RESPONSE_FIELDS)) {
                0 -> sites = d_2.b(d_2.c(NearbySiteListAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
    	return StoreLocatorQuery.StoreLocatorData(sites = sites)
    }

    override fun a(writer: g_2, customScalarAdapters: i_2, value: StoreLocatorQuery.StoreLocatorData) {
        writer.D("sites")
        d_2.b(d_2.c(NearbySiteListAdapter, false)).a(writer, customScalarAdapters, value.sites)
    }
}
