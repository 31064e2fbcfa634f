package app.sites.adapter

import app.resources6.StoreLocatorQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the location variables for the store locator query; reading is never allowed.
 */
object LocationInputAdapter : Adapter<StoreLocatorQuery> {

    override fun b(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreLocatorQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun a(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreLocatorQuery) {
        // Latitude, longitude and radius are always written, with the same adapter for each.
        writer.D("latitude")
        Adapters.g.a(writer, customScalarAdapters, value.latitude)
        writer.D("longitude")
        Adapters.g.a(writer, customScalarAdapters, value.longitude)
        writer.D("radius")
        Adapters.g.a(writer, customScalarAdapters, value.radius)
        // optional fields are only written when a value is present
        if (value.collect is Optional.c_2) {
            writer.D("collect")
            Adapters.e(Adapters.l).a(writer, customScalarAdapters, value.collect)
        }
        if (value.brarevel is Optional.c_2) {
            writer.D("brarevel")
            Adapters.e(Adapters.l).a(writer, customScalarAdapters, value.brarevel)
        }
    }
}
