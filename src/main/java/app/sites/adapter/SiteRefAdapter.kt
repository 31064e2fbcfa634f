package app.sites.adapter

import app.adapter.openclose.StoreAdapter
import app.resources6.SingleStoreQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds one site item from its __typename plus the store fields read by StoreAdapter.
 */
object SiteRefAdapter : Adapter<SingleStoreQuery.SingleStoreItem> {

    private val TYPENAME_FIELDS = listOf("__typename")

    override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleStoreQuery.SingleStoreItem {
        var typename: kotlin.String? = null
        while (true) {
            when (reader.b1(TYPENAME_FIELDS)) {
                0 -> typename = Adapters.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // the store fields are read from the same object again
        reader.M()
        val storeParts = StoreAdapter.b(reader, customScalarAdapters)
        return SingleStoreQuery.SingleStoreItem(
          typename = typename!!,
         storeParts = storeParts
        )
    }

    override fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleStoreQuery.SingleStoreItem) {
        writer.D("__typename")
        Adapters.a.a(writer, customScalarAdapters, value.typename)
        // The store fields follow __typename in the same object, so no field name is written for
        // them.
        StoreAdapter.a(writer, customScalarAdapters, value.storeParts)
    }
}
