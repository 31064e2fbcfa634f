package app.sites.adapter

import app.resources6.SingleStoreQuery
import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * Only writes the query variables, so it must never be used to read.
 */
object IdInputAdapter : b_2<SingleStoreQuery> {

    override fun b(reader: f_2, customScalarAdapters: i_2): SingleStoreQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun a(writer: g_2, customScalarAdapters: i_2, value: SingleStoreQuery) {
        // Writes the id variable as a string.
        writer.D("id")
        d_2.a.a(writer, customScalarAdapters, value.id)
    }
}
