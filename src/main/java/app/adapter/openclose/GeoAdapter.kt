package app.adapter.openclose

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Latitude and longitude are typed `Any?` and go through `NullableAnyAdapter`, not the string or Boolean
 * adapter. Their runtime type therefore depends on that adapter.
 */
object GeoAdapter : Adapter<StoreParts.Geo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreParts.Geo {
        var latitude: Any? = null
        var longitude: Any? = null
        // The field order follows GEO_FIELDS: 0 is latitude and 1 is longitude. A coordinate
        // absent from the response stays null.
        while (true) {
            when (reader.selectName(GEO_FIELDS)) {
                0 -> latitude = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                1 -> longitude = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> return StoreParts.Geo(
                    latitude = latitude,
                    longitude = longitude
                )
            }
        }
    }

    /**
     * The write side uses the same `NullableAnyAdapter` adapter, so a value read by it writes back in the same
     * form.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreParts.Geo) {
        writer.name("latitude")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.latitude)
        writer.name("longitude")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.longitude)
    }

    // Response keys; the reader reports a key by its position in this list.
    private val GEO_FIELDS = listOf(
        "latitude",
        "longitude"
    )
}
