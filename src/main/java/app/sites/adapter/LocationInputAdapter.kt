/*
 * Writes the store locator query input as JSON fields; latitude, longitude and radius are always
 * written and the two flags only when set, and reading it back throws.
 */
package app.sites.adapter

import app.resources6.StoreLocatorQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LocationInputAdapter : Adapter<StoreLocatorQuery> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreLocatorQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreLocatorQuery) {
        writer.name("latitude")
        // AnyAdapter writes whatever runtime value these fields hold, so their JSON type follows
        // the value passed in.
        AnyAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        AnyAdapter.toJson(writer, customScalarAdapters, value.longitude)
        writer.name("radius")
        AnyAdapter.toJson(writer, customScalarAdapters, value.radius)
        // optional fields are only written when a value is present
        if (value.collect is Optional.Present) {
            writer.name("collect")
            // present() unwraps the Optional: Present(true) writes collect as true, Present(null)
            // writes an explicit null, and Absent leaves the key out.
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.collect)
        }
        if (value.brarevel is Optional.Present) {
            writer.name("brarevel")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.brarevel)
        }
    }
}
