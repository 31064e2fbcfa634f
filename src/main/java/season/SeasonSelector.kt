/*
 * One query with no input, so the implementation takes the date from its own source.
 */
package season

import app.season.Season

/**
 * The themed season running now, or null outside every season.
 */
interface SeasonSelector {
    fun findActiveSeason(): Season?
}
