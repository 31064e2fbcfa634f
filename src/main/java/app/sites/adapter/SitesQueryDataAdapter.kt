/*
 * Reads and writes the top-level data of the single store query, whose one field, sites, is passed
 * to SiteListAdapter.
 */
package app.sites.adapter

import app.resources6.SingleStoreQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SitesQueryDataAdapter : Adapter<SingleStoreQuery.SingleStoreData> {

    private val RESPONSE_FIELDS = listOf("sites")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleStoreQuery.SingleStoreData {
        var sites: SingleStoreQuery.SingleStoreSites? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // SiteListAdapter never rewinds, so obj(false) reads it unbuffered; a JSON null
                // yields null sites.
                0 -> sites = SiteListAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
    	// sites stays null when the field is absent, as the loop breaks on the first selectName
    	// result other than 0.
    	return SingleStoreQuery.SingleStoreData(sites = sites)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleStoreQuery.SingleStoreData) {
        writer.name("sites")
        SiteListAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.sites)
    }
}
