package app.sites.adapter

import app.adapter.openclose.StoreAdapter
import app.resources6.StoreLocatorQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Builds one nearby-site item from its __typename plus the fields read by StoreAdapter.
 */
object NearbySiteRefAdapter : Adapter<StoreLocatorQuery.StoreLocatorItem> {

    private val TYPENAME_FIELDS = listOf("__typename")

    override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreLocatorQuery.StoreLocatorItem {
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
        return StoreLocatorQuery.StoreLocatorItem(
          typename = typename!!,
         storeParts = storeParts
        )
    }

    override fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreLocatorQuery.StoreLocatorItem) {
        writer.D("__typename")
        Adapters.a.a(writer, customScalarAdapters, value.typename)
        // Store fields are written into the same object after __typename.
        StoreAdapter.a(writer, customScalarAdapters, value.storeParts)
    }
}
