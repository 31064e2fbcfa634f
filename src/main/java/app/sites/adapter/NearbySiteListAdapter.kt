/*
 * Reads and writes the sites object of the store locator response, whose only field is an items
 * list handed item by item to NearbySiteRefAdapter.
 */
package app.sites.adapter

import app.resources6.StoreLocatorQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NearbySiteListAdapter : Adapter<StoreLocatorQuery.StoreLocatorSites> {

    private val ITEMS_FIELDS = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreLocatorQuery.StoreLocatorSites {
        var items: List<StoreLocatorQuery.StoreLocatorItem?>? = null
        // The loop ends once selectName stops returning 0; if items never appears it stays null.
        while (true) {
            when (reader.selectName(ITEMS_FIELDS)) {
                // obj(true) buffers each item so NearbySiteRefAdapter can rewind it; the chain
                // accepts a null list and null entries, so a list of a null and one store keeps
                // both.
                0 -> items = NearbySiteRefAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
    	return StoreLocatorQuery.StoreLocatorSites(
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreLocatorQuery.StoreLocatorSites) {
        writer.name("items")
        NearbySiteRefAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
}
