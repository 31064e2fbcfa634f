package app.sites.adapter

import app.adapter.openclose.StoreAdapter
import app.resources6.SingleStoreQuery
import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * Builds one site item from its __typename plus the store fields read by StoreAdapter.
 */
object SiteRefAdapter : b_2<SingleStoreQuery.SingleStoreItem> {

    private val TYPENAME_FIELDS = listOf("__typename")

    override fun b(reader: f_2, customScalarAdapters: i_2): SingleStoreQuery.SingleStoreItem {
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
        return SingleStoreQuery.SingleStoreItem(
          typename = typename!!,
         storeParts = storeParts
        )
    }

    override fun a(writer: g_2, customScalarAdapters: i_2, value: SingleStoreQuery.SingleStoreItem) {
        writer.D("__typename")
        d_2.a.a(writer, customScalarAdapters, value.typename)
        // The store fields follow __typename in the same object, so no field name is written for
        // them.
        StoreAdapter.a(writer, customScalarAdapters, value.storeParts)
    }
}
