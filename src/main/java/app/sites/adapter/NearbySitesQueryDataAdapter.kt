/*
 * Reads and writes the top-level data of the store locator query, a single nullable sites field
 * delegated to NearbySiteListAdapter.
 */
package app.sites.adapter

import app.resources6.StoreLocatorQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NearbySitesQueryDataAdapter : Adapter<StoreLocatorQuery.StoreLocatorData> {

    private val RESPONSE_FIELDS = listOf("sites")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreLocatorQuery.StoreLocatorData {
        var sites: StoreLocatorQuery.StoreLocatorSites? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // obj(false) reads the sites object unbuffered, as NearbySiteListAdapter never
                // rewinds; a JSON null gives null sites.
                0 -> sites = NearbySiteListAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
    	// If the response has no sites field, the loop ends at once and sites stays null.
    	return StoreLocatorQuery.StoreLocatorData(sites = sites)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreLocatorQuery.StoreLocatorData) {
        writer.name("sites")
        NearbySiteListAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.sites)
    }
}
