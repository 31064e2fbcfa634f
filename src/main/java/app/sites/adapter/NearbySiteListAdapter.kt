package app.sites.adapter

import app.resources6.StoreLocatorQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps the "items" list of nearby sites; both the list and its entries may be null.
 */
object NearbySiteListAdapter : Adapter<StoreLocatorQuery.StoreLocatorSites> {

    private val ITEMS_FIELDS = listOf("items")

    override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreLocatorQuery.StoreLocatorSites {
        var items: List<StoreLocatorQuery.StoreLocatorItem?>? = null
        while (true) {
            when (reader.b1(ITEMS_FIELDS)) {
                // Same wrapper nesting as the list it reads: nullable items, inside a list, inside
                // a nullable list.
                0 -> items = Adapters.b(Adapters.a(Adapters.b(Adapters.c(NearbySiteRefAdapter, true)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
    	return StoreLocatorQuery.StoreLocatorSites(
            items = items
        )
    }

    override fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreLocatorQuery.StoreLocatorSites) {
        writer.D("items")
        Adapters.b(Adapters.a(Adapters.b(Adapters.c(NearbySiteRefAdapter, true)))).a(writer, customScalarAdapters, value.items)
    }
}
