package app.adapter.openclose

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Combines an address and a geo point. Both nested objects are optional and stay null when the key
 * is missing.
 */
object LocationAdapter : Adapter<StoreParts.Location2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreParts.Location2 {
        var address: StoreParts.Address? = null
        var geo: StoreParts.Geo? = null
        while (true) {
            when (reader.selectName(LOCATION_FIELDS)) {
                // The nested AddressAdapter is wrapped by `obj()` and then `nullable()`. The write path
                // below uses the identical wrapping, and both must change together.
                0 -> address = AddressAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                // GeoAdapter is wrapped the same way as the address.
                1 -> geo = GeoAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> return StoreParts.Location2(
                    address = address,
                    geo = geo
                )
            }
        }
    }

    /**
     * Writes "address" and then "geo", matching LOCATION_FIELDS and the wrapping used when
     * reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreParts.Location2) {
        writer.name("address")
        AddressAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.address)
        writer.name("geo")
        GeoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.geo)
    }

    // Response keys; the reader reports a key by its position in this list.
    private val LOCATION_FIELDS = listOf(
        "address",
        "geo"
    )
}
