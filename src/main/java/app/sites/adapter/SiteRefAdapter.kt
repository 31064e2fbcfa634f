/*
 * Reads and writes one single store item: the __typename string plus store fields from
 * StoreAdapter, read in two passes over the same object, the second after a rewind.
 */
package app.sites.adapter

import app.adapter.openclose.StoreAdapter
import app.resources6.SingleStoreQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SiteRefAdapter : Adapter<SingleStoreQuery.SingleStoreItem> {

    private val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleStoreQuery.SingleStoreItem {
        var typename: kotlin.String? = null
        while (true) {
            when (reader.selectName(TYPENAME_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the store fields are read from the same object again
        reader.rewind()
        // The rewind depends on SiteListAdapter wrapping this adapter with obj(true), which
        // buffers the object.
        val storeParts = StoreAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required: when absent, typename stays null and the !! below throws
        // NullPointerException.
        return SingleStoreQuery.SingleStoreItem(
          typename = typename!!,
         storeParts = storeParts
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleStoreQuery.SingleStoreItem) {
        // No braces here; the obj wrapper encloses __typename and the store fields in one object.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        StoreAdapter.toJson(writer, customScalarAdapters, value.storeParts)
    }
}
