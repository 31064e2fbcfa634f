/*
 * Maps a section's cards to items headed by a SegmentItem titled after the section.
 */
package dashboard.items

import app.dashboard.DashboardSection
import app.dashboard.mapper.DashboardCardMapper
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem

class SectionBackgroundMapper(
    private val backgroundItemFactory: DashboardCardMapper,
) {
    fun createSectionItems(section: DashboardSection) = section.cards
        .mapNotNull { backgroundItemFactory.map(it) }
        .takeUnless {
            it.isEmpty()
        }
        ?.let {
            val header = DashboardItem.SegmentItem(
                segmentText = section.title
            )
            listOf(header) + it
        }.orEmpty()
}
