package app.adapter.openclose

import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * Reads and writes one store address object. All seven fields are nullable strings, and a field
 * absent from the response stays null.
 */
object AddressAdapter : b_2<StoreParts.Address> {
    override fun b(reader: f_2, customScalarAdapters: i_2): StoreParts.Address {
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var postCode: String? = null
        var postalRegion: String? = null
        var country: String? = null
        var countryCode: String? = null
        // Loops until the reader reports no further listed key. The `when` index must match the
        // position of the key in ADDRESS_FIELDS.
        while (true) {
            when (reader.b1(ADDRESS_FIELDS)) {
                0 -> address1 = d_2.i.b(reader, customScalarAdapters)
                1 -> address2 = d_2.i.b(reader, customScalarAdapters)
                2 -> city = d_2.i.b(reader, customScalarAdapters)
                3 -> postCode = d_2.i.b(reader, customScalarAdapters)
                4 -> postalRegion = d_2.i.b(reader, customScalarAdapters)
                5 -> country = d_2.i.b(reader, customScalarAdapters)
                // Any index other than 0 to 6 ends the object and returns what was collected, so
                // keys read later are not seen.
                6 -> countryCode = d_2.i.b(reader, customScalarAdapters)
                else -> return StoreParts.Address(
                    address1 = address1,
                    address2 = address2,
                    city = city,
                    postCode = postCode,
                    postalRegion = postalRegion,
                    country = country,
                    countryCode = countryCode
                )
            }
        }
    }

    /**
     * Writes the keys in the same order as ADDRESS_FIELDS, and a null value is passed on as it is.
     * Renaming a key here without renaming it in the list breaks the round trip.
     */
    override fun a(writer: g_2, customScalarAdapters: i_2, value: StoreParts.Address) {
        writer.D("address1")
        d_2.i.a(writer, customScalarAdapters, value.address1)
        writer.D("address2")
        d_2.i.a(writer, customScalarAdapters, value.address2)
        writer.D("city")
        d_2.i.a(writer, customScalarAdapters, value.city)
        writer.D("postCode")
        d_2.i.a(writer, customScalarAdapters, value.postCode)
        writer.D("postalRegion")
        d_2.i.a(writer, customScalarAdapters, value.postalRegion)
        writer.D("country")
        d_2.i.a(writer, customScalarAdapters, value.country)
        writer.D("countryCode")
        d_2.i.a(writer, customScalarAdapters, value.countryCode)
    }

    // Response keys; the reader reports a key by its position in this list.
    private val ADDRESS_FIELDS = listOf(
        "address1",
        "address2",
        "city",
        "postCode",
        "postalRegion",
        "country",
        "countryCode"
    )
}
