package app.sites.adapter

import app.resources6.SingleStoreQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps the "items" list of a sites result, where both the list and each entry may be null.
 */
object SiteListAdapter : Adapter<SingleStoreQuery.SingleStoreSites> {

    private val ITEMS_FIELDS = listOf("items")

    override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleStoreQuery.SingleStoreSites {
        var items: List<SingleStoreQuery.SingleStoreItem?>? = null
        while (true) {
            when (reader.b1(ITEMS_FIELDS)) {
                // Wrappers from the inside out: nullable SiteRefAdapter, list, then nullable list.
                0 -> items = Adapters.b(Adapters.a(Adapters.b(Adapters.c(SiteRefAdapter, true)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
    	return SingleStoreQuery.SingleStoreSites(
            items = items
        )
    }

    override fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleStoreQuery.SingleStoreSites) {
        writer.D("items")
        Adapters.b(Adapters.a(Adapters.b(Adapters.c(SiteRefAdapter, true)))).a(writer, customScalarAdapters, value.items)
    }
}
