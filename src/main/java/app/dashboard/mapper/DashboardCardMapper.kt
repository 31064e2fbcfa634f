/*
 * Turns a DashboardCard into a DashboardItem.BackgroundItem, resolving its click action through
 * ClickActionParser; any IllegalArgumentException raised while mapping is logged and yields null,
 * so callers must skip null results.
 */
package app.dashboard.mapper

import app.dashboard.DashboardCard
import app.clickaction.ClickActionParser
import timber.log.Timber
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem

class DashboardCardMapper {

    fun map(value: DashboardCard): DashboardItem.BackgroundItem? {
        return try {
            // An empty title throws here and so follows the same log-and-null path.
            require(value.title.isNotEmpty()) { "title must have a value." }

            DashboardItem.BackgroundItem(
                value.title,
                value.titleColor,
                value.subtitle,
                value.subtitleColor,
                value.imageUrl,
                tapAnalyticsEvent = value.tapAnalyticsEvent,
                itemType = ClickActionParser.parse(value.clickAction)
            )
        } catch (exception: IllegalArgumentException) {
            Timber.e(exception, "Error when mapping the DashboardCard [$value]")
            null
        }
    }
}
