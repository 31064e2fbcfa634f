package app.adapter.openclose

import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * The top-level store object. It combines scalar fields, nested facilities and location, and a
 * list of operating-hour entries.
 */
object StoreAdapter : b_2<StoreParts> {
    override fun b(reader: f_2, customScalarAdapters: i_2): StoreParts {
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
            // Branch numbers are positions in STORE_FIELDS, from 0 ("costCentreCode") to 8
            // ("operatingHours"). Reordering the list requires renumbering these branches.
            when (reader.b1(STORE_FIELDS)) {
                0 -> costCentreCode = d_2.i.b(reader, customScalarAdapters)
                1 -> name = d_2.i.b(reader, customScalarAdapters)
                2 -> siteType = d_2.i.b(reader, customScalarAdapters)
                3 -> telephone = d_2.i.b(reader, customScalarAdapters)
                4 -> facilities = d_2.b(d_2.d(FacilitiesAdapter, false, 1, null)).b(reader,
                    customScalarAdapters)
                // `collectNow` and `openNow` use the Boolean adapter. A missing key leaves them
                // null, which is distinct from false.
                5 -> collectNow = d_2.l.b(reader, customScalarAdapters)
                6 -> openNow = d_2.l.b(reader, customScalarAdapters)
                7 -> location = d_2.b(d_2.d(LocationAdapter, false, 1, null)).b(reader,
                    customScalarAdapters)
                // Each element goes through WeekHoursAdapter wrapped by `d_2.d` and `d_2.b`.
                // `d_2.a` builds the list from that, and the outer `d_2.b` wraps the list itself.
                // The list and each element are nullable (`List<OperatingHour?>?`).
                8 -> operatingHours =
                    d_2.b(d_2.a(d_2.b(d_2.d(WeekHoursAdapter, false, 1, null)))).b(reader,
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
     * Writes keys in STORE_FIELDS order. Each nested value is written with the same wrapper chain
     * used to read it.
     */
    override fun a(writer: g_2, customScalarAdapters: i_2, value: StoreParts) {
        writer.D("costCentreCode")
        d_2.i.a(writer, customScalarAdapters, value.costCentreCode)
        writer.D("name")
        d_2.i.a(writer, customScalarAdapters, value.name)
        writer.D("siteType")
        d_2.i.a(writer, customScalarAdapters, value.siteType)
        writer.D("telephone")
        d_2.i.a(writer, customScalarAdapters, value.telephone)
        writer.D("facilities")
        d_2.b(d_2.d(FacilitiesAdapter, false, 1, null)).a(writer, customScalarAdapters,
            value.facilities)
        writer.D("collectNow")
        d_2.l.a(writer, customScalarAdapters, value.collectNow)
        writer.D("openNow")
        d_2.l.a(writer, customScalarAdapters, value.openNow)
        writer.D("location")
        d_2.b(d_2.d(LocationAdapter, false, 1, null)).a(writer, customScalarAdapters,
            value.location)
        writer.D("operatingHours")
        // The wrapper chain must match the read side exactly, or a written list would not read
        // back the same way.
        d_2.b(d_2.a(d_2.b(d_2.d(WeekHoursAdapter, false, 1, null)))).a(writer,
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
