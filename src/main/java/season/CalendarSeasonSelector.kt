/*
 * Decides by month alone, read in London time.
 */
package season

import app.season.Season
import app.timeprovider.TimeProvider
import java.time.Month

/**
 * The season by today's date: Christmas through December, none the rest of the year.
 */
class CalendarSeasonSelector(private val timeProvider: TimeProvider) : SeasonSelector {
    /**
     * For example, 1 December at 00:30 London time is Christmas even where the device's own zone
     * still shows 30 November.
     */
    override fun findActiveSeason(): Season? =
        if (timeProvider.nowLondonZoned().month == Month.DECEMBER) Season.CHRISTMAS else null
}
