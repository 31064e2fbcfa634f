package app.adapter.openclose

import app.graphql.b_2
import app.graphql.d_2
import app.graphql.i_2
import t6.f_2
import t6.g_2

/**
 * One entry of a store's operating hours: a `timeType` string plus one nested object per weekday.
 * Every part is nullable.
 */
object WeekHoursAdapter : b_2<StoreParts.OperatingHour> {
    override fun b(reader: f_2, customScalarAdapters: i_2): StoreParts.OperatingHour {
        var timeType: String? = null
        var monday: StoreParts.MondayHours? = null
        var tuesday: StoreParts.TuesdayHours? = null
        var wednesday: StoreParts.WednesdayHours? = null
        var thursday: StoreParts.ThursdayHours? = null
        var friday: StoreParts.FridayHours? = null
        var saturday: StoreParts.SaturdayHours? = null
        var sunday: StoreParts.SundayHours? = null
        while (true) {
            // Indexes 1 to 7 are Monday to Sunday in WEEK_HOURS_FIELDS order. Each day uses its
            // own adapter, so a day's adapter must be used identically in read and write.
            when (reader.b1(WEEK_HOURS_FIELDS)) {
                0 -> timeType = d_2.i.b(reader, customScalarAdapters)
                1 -> monday = d_2.b(d_2.d(MondayHoursAdapter, false, 1, null)).b(reader,
                    customScalarAdapters)
                // Tuesday, Wednesday and Thursday use OpenCloseAltAdapter, OpenClosePairAdapter
                // and OpenCloseAdapter, unlike the other days. Keep these pairings the same in the
                // write method.
                2 -> tuesday = d_2.b(d_2.d(OpenCloseAltAdapter, false, 1, null)).b(reader,
                    customScalarAdapters)
                3 -> wednesday = d_2.b(d_2.d(OpenClosePairAdapter, false, 1, null)).b(reader,
                    customScalarAdapters)
                4 -> thursday = d_2.b(d_2.d(OpenCloseAdapter, false, 1, null)).b(reader,
                    customScalarAdapters)
                5 -> friday = d_2.b(d_2.d(FridayHoursAdapter, false, 1, null)).b(reader,
                    customScalarAdapters)
                6 -> saturday = d_2.b(d_2.d(SaturdayHoursAdapter, false, 1, null)).b(reader,
                    customScalarAdapters)
                // Index 7 is the last listed key. Any other result builds the entry with unread
                // days left null.
                7 -> sunday = d_2.b(d_2.d(SundayHoursAdapter, false, 1, null)).b(reader,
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
     * Writes `timeType` and then the days Monday to Sunday, in the same order and with the same
     * adapters as the read side.
     */
    override fun a(writer: g_2, customScalarAdapters: i_2, value: StoreParts.OperatingHour) {
        writer.D("timeType")
        d_2.i.a(writer, customScalarAdapters, value.timeType)
        writer.D("monday")
        d_2.b(d_2.d(MondayHoursAdapter, false, 1, null)).a(writer, customScalarAdapters,
            value.monday)
        writer.D("tuesday")
        d_2.b(d_2.d(OpenCloseAltAdapter, false, 1, null)).a(writer, customScalarAdapters,
            value.tuesday)
        writer.D("wednesday")
        d_2.b(d_2.d(OpenClosePairAdapter, false, 1, null)).a(writer, customScalarAdapters,
            value.wednesday)
        writer.D("thursday")
        d_2.b(d_2.d(OpenCloseAdapter, false, 1, null)).a(writer, customScalarAdapters,
            value.thursday)
        writer.D("friday")
        d_2.b(d_2.d(FridayHoursAdapter, false, 1, null)).a(writer, customScalarAdapters,
            value.friday)
        writer.D("saturday")
        d_2.b(d_2.d(SaturdayHoursAdapter, false, 1, null)).a(writer, customScalarAdapters,
            value.saturday)
        writer.D("sunday")
        d_2.b(d_2.d(SundayHoursAdapter, false, 1, null)).a(writer, customScalarAdapters,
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
