/*
 * Moshi adapter that maps epoch milliseconds in JSON to a Calendar in the default time zone, and
 * back again.
 */
package uk.co.renmerex.coremodule.common.moshi

import java.util.Calendar
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object CalendarAdapter {
    @FromJson
    fun fromJson(value: Long): Calendar = Calendar.getInstance().apply { timeInMillis = value }

    @ToJson
    fun toJson(value: Calendar): Long = value.timeInMillis
}
