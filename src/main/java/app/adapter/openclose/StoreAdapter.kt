/*
 * Converts the top-level store record between JSON and StoreParts, combining scalar fields with
 * nested objects handed to FacilitiesAdapter, LocationAdapter and WeekHoursAdapter. fromJson
 * collects nine nullable values, keyed by their index in STORE_FIELDS, and returns a StoreParts
 * once selectName gives a value outside 0 to 8. toJson writes the same nine keys in list order.
 * Each nested adapter is wrapped in obj() so it runs inside its own JSON object, and in nullable()
 * so a JSON null yields a null field without entering that adapter.
 */
package app.adapter.openclose

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StoreAdapter : Adapter<StoreParts> {
    /**
     * Any of the nine keys missing from the input leaves its field null; the result is built from
     * whatever was read when the loop ends.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreParts {
        var costCentreCode: String? = null
        var name: String? = null
        var siteType: String? = null
        var telephone: String? = null
        var facilities: StoreParts.Facilities? = null
        var collectNow: Boolean? = null
        var openNow: Boolean? = null
        var location: StoreParts.Location2? = null
        var operatingHours: List<StoreParts.OperatingHour?>? = null
        while (true) {
            // Branch numbers must match the positions in STORE_FIELDS, with 4 for facilities, 7
            // for location and 8 for operatingHours.
            when (reader.selectName(STORE_FIELDS)) {
                0 -> costCentreCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> siteType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> telephone = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the facilities object around FacilitiesAdapter, whose own
                // fromJson reads only the members.
                4 -> facilities = FacilitiesAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                // collectNow and openNow are plain nullable Booleans read directly from this
                // object, not from the facilities block.
                5 -> collectNow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> openNow = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // The location object is read by LocationAdapter, which in turn reads the nested
                // address and geo objects.
                7 -> location = LocationAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                // Each element goes through WeekHoursAdapter wrapped by `obj()` and `nullable()`.
                // `list()` builds the list from that, and the outer `nullable()` wraps the list itself.
                // The list and each element are nullable (`List<OperatingHour?>?`).
                8 -> operatingHours =
                    WeekHoursAdapter.obj().nullable().list().nullable().fromJson(reader,
                        customScalarAdapters)
                else -> return StoreParts(
                    costCentreCode = costCentreCode,
                    name = name,
                    siteType = siteType,
                    telephone = telephone,
                    facilities = facilities,
                    collectNow = collectNow,
                    openNow = openNow,
                    location = location,
                    operatingHours = operatingHours
                )
            }
        }
    }

    /**
     * Each key is written with the same adapter chain that fromJson uses to read it, so the output
     * can be parsed back by this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreParts) {
        writer.name("costCentreCode")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.costCentreCode)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("siteType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.siteType)
        writer.name("telephone")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.telephone)
        writer.name("facilities")
        FacilitiesAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.facilities)
        writer.name("collectNow")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.collectNow)
        writer.name("openNow")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.openNow)
        writer.name("location")
        LocationAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.location)
        // For an operatingHours value of [null, h], the list wrapper writes a two-entry array: the
        // first entry as null, and the second as an object through WeekHoursAdapter. A null list
        // is written as a single JSON null.
        writer.name("operatingHours")
        WeekHoursAdapter.obj().nullable().list().nullable().toJson(writer,
            customScalarAdapters, value.operatingHours)
    }

    // Response keys; the reader reports a key by its position in this list.
    private val STORE_FIELDS = listOf(
        "costCentreCode",
        "name",
        "siteType",
        "telephone",
        "facilities",
        "collectNow",
        "openNow",
        "location",
        "operatingHours"
    )
}
