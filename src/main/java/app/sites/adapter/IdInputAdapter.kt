package app.sites.adapter

import app.resources6.SingleStoreQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Only writes the query variables, so it must never be used to read.
 */
object IdInputAdapter : Adapter<SingleStoreQuery> {

    override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleStoreQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleStoreQuery) {
        // Writes the id variable as a string.
        writer.D("id")
        Adapters.a.a(writer, customScalarAdapters, value.id)
    }
}
