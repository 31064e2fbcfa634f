package app.sites.adapter

import app.resources6.StoreLocatorQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Converts the nearby-sites response data, which holds only the "sites" field.
 */
object NearbySitesQueryDataAdapter : Adapter<StoreLocatorQuery.StoreLocatorData> {

    private val RESPONSE_FIELDS = listOf("sites")

    override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreLocatorQuery.StoreLocatorData {
        var sites: StoreLocatorQuery.StoreLocatorSites? = null
        while (true) {
            // Reading stops at the first unmatched field index; a missing "sites" stays null.
            when (reader.b1(RESPONSE_FIELDS)) {
                0 -> sites = Adapters.b(Adapters.c(NearbySiteListAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
    	return StoreLocatorQuery.StoreLocatorData(sites = sites)
    }

    override fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreLocatorQuery.StoreLocatorData) {
        writer.D("sites")
        Adapters.b(Adapters.c(NearbySiteListAdapter, false)).a(writer, customScalarAdapters, value.sites)
    }
}
