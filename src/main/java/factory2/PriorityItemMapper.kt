/*
 * Maps one dashboard card to a priority item, parsing its click action into the item type.
 */
package factory2

import app.clickaction.ClickActionParser
import app.dashboard.DashboardCard
import logging.Logger
import app.mapping.Mapper
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.PriorityItem

class PriorityItemMapper : Mapper<DashboardCard, PriorityItem?> {
    override fun map(value: DashboardCard): PriorityItem? {
        // An IllegalStateException raised while building the item is logged and turned into null
        // so callers can skip that card; other exceptions propagate.
        return try {
            PriorityItem(
                imageUrl = value.imageUrl,
                tapAnalyticsEvent = value.tapAnalyticsEvent,
                itemType = ClickActionParser.parse(value.clickAction),
            )
        } catch (e: IllegalStateException) {
            Logger.error(e, "Error when mapping the PriorityItem")
            null
        }
    }
}
