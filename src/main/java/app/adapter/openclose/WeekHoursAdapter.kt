/*
 * Converts one operating-hours entry between JSON and StoreParts.OperatingHour: a timeType string
 * plus one nullable open/close object per weekday. Each weekday key is handed to its own adapter
 * wrapped in obj() and nullable(). Monday, Friday, Saturday and Sunday use the day adapters in
 * this package, while tuesday, wednesday and thursday go to OpenCloseAltAdapter,
 * OpenClosePairAdapter and OpenCloseAdapter. StoreAdapter calls this adapter once for each element
 * of the operatingHours list.
 */
package app.adapter.openclose

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WeekHoursAdapter : Adapter<StoreParts.OperatingHour> {
    /**
     * A day missing from the input, or sent as null, stays null. For {"timeType": "X", "monday":
     * {"open": "A"}}, the result has timeType "X", a monday with open "A" and close null, and the
     * other six days null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreParts.OperatingHour {
        var timeType: String? = null
        var monday: StoreParts.MondayHours? = null
        var tuesday: StoreParts.TuesdayHours? = null
        var wednesday: StoreParts.WednesdayHours? = null
        var thursday: StoreParts.ThursdayHours? = null
        var friday: StoreParts.FridayHours? = null
        var saturday: StoreParts.SaturdayHours? = null
        var sunday: StoreParts.SundayHours? = null
        while (true) {
            // Indices follow WEEK_HOURS_FIELDS: 0 is timeType, and 1 to 7 run monday to sunday, so
            // each day's branch number is its position in the week plus one.
            when (reader.selectName(WEEK_HOURS_FIELDS)) {
                0 -> timeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> monday = MondayHoursAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                // The tuesday, wednesday and thursday slots use differently named adapters from
                // the other days. For each day, the read branch here and the write call in toJson
                // name the same adapter, so a change on one side must be matched on the other.
                2 -> tuesday = OpenCloseAltAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                3 -> wednesday = OpenClosePairAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                4 -> thursday = OpenCloseAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                5 -> friday = FridayHoursAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                6 -> saturday = SaturdayHoursAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                7 -> sunday = SundayHoursAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> return StoreParts.OperatingHour(
                    timeType = timeType,
                    monday = monday,
                    tuesday = tuesday,
                    wednesday = wednesday,
                    thursday = thursday,
                    friday = friday,
                    saturday = saturday,
                    sunday = sunday
                )
            }
        }
    }

    /**
     * timeType is written first, then the days from monday to sunday. A null day is written as a
     * JSON null rather than skipped, so all eight keys always appear.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StoreParts.OperatingHour) {
        writer.name("timeType")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeType)
        writer.name("monday")
        MondayHoursAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.monday)
        writer.name("tuesday")
        OpenCloseAltAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.tuesday)
        writer.name("wednesday")
        OpenClosePairAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.wednesday)
        writer.name("thursday")
        OpenCloseAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.thursday)
        writer.name("friday")
        FridayHoursAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.friday)
        writer.name("saturday")
        SaturdayHoursAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.saturday)
        writer.name("sunday")
        SundayHoursAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.sunday)
    }

    // Response keys; the reader reports a key by its position in this list.
    private val WEEK_HOURS_FIELDS = listOf(
        "timeType",
        "monday",
        "tuesday",
        "wednesday",
        "thursday",
        "friday",
        "saturday",
        "sunday"
    )
}
