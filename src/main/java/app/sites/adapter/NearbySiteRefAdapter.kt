package app.sites.adapter

import app.adapter.openclose.StoreAdapter
import app.resources6.StoreLocatorQuery
import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * Builds one nearby-site item from its __typename plus the fields read by StoreAdapter.
 */
object NearbySiteRefAdapter : b_2<StoreLocatorQuery.StoreLocatorItem> {

    private val TYPENAME_FIELDS = listOf("__typename")

    override fun b(reader: f_2, customScalarAdapters: i_2): StoreLocatorQuery.StoreLocatorItem {
        var typename: kotlin.String? = null
        while (true) {
            when (reader.b1(TYPENAME_FIELDS)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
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

    override fun a(writer: g_2, customScalarAdapters: i_2, value: StoreLocatorQuery.StoreLocatorItem) {
        writer.D("__typename")
        d_2.a.a(writer, customScalarAdapters, value.typename)
        // Store fields are written into the same object after __typename.
        StoreAdapter.a(writer, customScalarAdapters, value.storeParts)
    }
}
