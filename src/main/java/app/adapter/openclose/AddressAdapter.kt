/*
 * Converts a store address between JSON and StoreParts.Address, which holds seven nullable
 * strings. fromJson maps each incoming key to a local variable through its position in
 * ADDRESS_FIELDS, and it builds the Address once selectName returns a value outside 0 to 6. toJson
 * writes the same seven keys in list order. Neither method opens or closes the JSON object itself:
 * LocationAdapter reaches this adapter through obj() and nullable(), and those wrappers handle the
 * braces and a JSON null.
 */
package app.adapter.openclose

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddressAdapter : Adapter<StoreParts.Address> {
    /**
     * A key missing from the input leaves its field null, and a key that appears twice keeps its
     * later value. For {"city": "A"}, branch 2 sets city, the next selectName result falls into
     * else, and the Address comes back with the other six fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreParts.Address {
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var postCode: String? = null
        var postalRegion: String? = null
        var country: String? = null
        var countryCode: String? = null
        while (true) {
            // Each branch number must equal the key's index in ADDRESS_FIELDS; reordering that
            // list without renumbering these branches would put values into the wrong fields.
            when (reader.selectName(ADDRESS_FIELDS)) {
                0 -> address1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> address2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> postCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> postalRegion = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                5 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                6 -> countryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
     * Every key is written even when its value is null, so a null postCode gives "postCode": null
     * rather than leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreParts.Address) {
        writer.name("address1")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address1)
        writer.name("address2")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.address2)
        writer.name("city")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
        writer.name("postCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postCode)
        writer.name("postalRegion")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalRegion)
        writer.name("country")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
        writer.name("countryCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.countryCode)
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
