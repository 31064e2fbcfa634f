package app.adapter.openclose

import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * Latitude and longitude are typed `Any?` and go through `d_2.m`, not the string or Boolean
 * adapter. Their runtime type therefore depends on that adapter.
 */
object GeoAdapter : b_2<StoreParts.Geo> {
    override fun b(reader: f_2, customScalarAdapters: i_2): StoreParts.Geo {
        var latitude: Any? = null
        var longitude: Any? = null
        // The field order follows GEO_FIELDS: 0 is latitude and 1 is longitude. A coordinate
        // absent from the response stays null.
        while (true) {
            when (reader.b1(GEO_FIELDS)) {
                0 -> latitude = d_2.m.b(reader, customScalarAdapters)
                1 -> longitude = d_2.m.b(reader, customScalarAdapters)
                else -> return StoreParts.Geo(
                    latitude = latitude,
                    longitude = longitude
                )
            }
        }
    }

    /**
     * The write side uses the same `d_2.m` adapter, so a value read by it writes back in the same
     * form.
     */
    override fun a(writer: g_2, customScalarAdapters: i_2, value: StoreParts.Geo) {
        writer.D("latitude")
        d_2.m.a(writer, customScalarAdapters, value.latitude)
        writer.D("longitude")
        d_2.m.a(writer, customScalarAdapters, value.longitude)
    }

    // Response keys; the reader reports a key by its position in this list.
    private val GEO_FIELDS = listOf(
        "latitude",
        "longitude"
    )
}
