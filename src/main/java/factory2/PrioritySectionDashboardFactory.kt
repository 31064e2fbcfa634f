/*
 * Builds the priority block: a title header followed by every card that maps successfully.
 */
package factory2

import app.dashboard.DashboardSection
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.SegmentItem

class PrioritySectionDashboardFactory(
    private val priorityItemMapper: PriorityItemMapper
) {
    fun create(section: DashboardSection): List<DashboardItem> {
        val priorityCards = section.cards.mapNotNull(priorityItemMapper::map)

        // If the section has no cards, or none of them map, the header is dropped as well.
        return if (priorityCards.isEmpty()) {
            emptyList()
        } else {
            listOf(SegmentItem(section.title)) + priorityCards
        }
    }
}
