/*
 * Reads and writes the sites object of the single store response, delegating each entry of its
 * items list to SiteRefAdapter.
 */
package app.sites.adapter

import app.resources6.SingleStoreQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SiteListAdapter : Adapter<SingleStoreQuery.SingleStoreSites> {

    private val ITEMS_FIELDS = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleStoreQuery.SingleStoreSites {
        var items: List<SingleStoreQuery.SingleStoreItem?>? = null
        while (true) {
            when (reader.selectName(ITEMS_FIELDS)) {
                // obj(true) buffers each entry so SiteRefAdapter can rewind it to read store
                // fields.
                0 -> items = SiteRefAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
    	// Null entries are dropped: a list of a null and one store becomes one item, while a
    	// missing or null list stays null.
    	return SingleStoreQuery.SingleStoreSites(
            items = items?.filterNotNull()
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleStoreQuery.SingleStoreSites) {
        writer.name("items")
        // toJson writes only the entries kept on read, so nulls dropped there do not come back.
        SiteRefAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.items)
    }
}
