package app.adapter.openclose

import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * Combines an address and a geo point. Both nested objects are optional and stay null when the key
 * is missing.
 */
object LocationAdapter : b_2<StoreParts.Location2> {
    override fun b(reader: f_2, customScalarAdapters: i_2): StoreParts.Location2 {
        var address: StoreParts.Address? = null
        var geo: StoreParts.Geo? = null
        while (true) {
            when (reader.b1(LOCATION_FIELDS)) {
                // The nested AddressAdapter is wrapped by `d_2.d` and then `d_2.b`. The write path
                // below uses the identical wrapping, and both must change together.
                0 -> address = d_2.b(d_2.d(AddressAdapter, false, 1, null)).b(reader,
                    customScalarAdapters)
                // GeoAdapter is wrapped the same way as the address.
                1 -> geo = d_2.b(d_2.d(GeoAdapter, false, 1, null)).b(reader,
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
    override fun a(writer: g_2, customScalarAdapters: i_2, value: StoreParts.Location2) {
        writer.D("address")
        d_2.b(d_2.d(AddressAdapter, false, 1, null)).a(writer, customScalarAdapters,
            value.address)
        writer.D("geo")
        d_2.b(d_2.d(GeoAdapter, false, 1, null)).a(writer, customScalarAdapters, value.geo)
    }

    // Response keys; the reader reports a key by its position in this list.
    private val LOCATION_FIELDS = listOf(
        "address",
        "geo"
    )
}
