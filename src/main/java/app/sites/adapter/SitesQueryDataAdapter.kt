package app.sites.adapter

import app.resources6.SingleStoreQuery
import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * Converts the response data between the reader or writer and SingleStoreData, which holds only
 * the "sites" field.
 */
object SitesQueryDataAdapter : b_2<SingleStoreQuery.SingleStoreData> {

    private val RESPONSE_FIELDS = listOf("sites")

    override fun b(reader: f_2, customScalarAdapters: i_2): SingleStoreQuery.SingleStoreData {
        var sites: SingleStoreQuery.SingleStoreSites? = null
        while (true) {
            // Reading stops at the first field index outside RESPONSE_FIELDS; a missing "sites"
            // leaves it null.
            when (reader.b1(RESPONSE_FIELDS)) {
                0 -> sites = d_2.b(d_2.c(SiteListAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
    	return SingleStoreQuery.SingleStoreData(sites = sites)
    }

    override fun a(writer: g_2, customScalarAdapters: i_2, value: SingleStoreQuery.SingleStoreData) {
        writer.D("sites")
        d_2.b(d_2.c(SiteListAdapter, false)).a(writer, customScalarAdapters, value.sites)
    }
}
