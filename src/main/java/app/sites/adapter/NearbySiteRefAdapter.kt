/*
 * Reads and writes one store locator item: the __typename string plus store fields handled by
 * StoreAdapter. Reading takes two passes over the same object, first for __typename, then, after a
 * rewind, for the store fields.
 */
package app.sites.adapter

import app.adapter.openclose.StoreAdapter
import app.resources6.StoreLocatorQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NearbySiteRefAdapter : Adapter<StoreLocatorQuery.StoreLocatorItem> {

    private val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreLocatorQuery.StoreLocatorItem {
        var typename: kotlin.String? = null
        while (true) {
            when (reader.selectName(TYPENAME_FIELDS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the store fields are read from the same object again
        reader.rewind()
        // rewind needs a buffered object, which the obj(true) wrapper in NearbySiteListAdapter
        // supplies.
        val storeParts = StoreAdapter.fromJson(reader, customScalarAdapters)
        // __typename must be present; if it is missing, typename stays null and !! throws a
        // NullPointerException.
        return StoreLocatorQuery.StoreLocatorItem(
          typename = typename!!,
         storeParts = storeParts
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreLocatorQuery.StoreLocatorItem) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        StoreAdapter.toJson(writer, customScalarAdapters, value.storeParts)
    }
}
