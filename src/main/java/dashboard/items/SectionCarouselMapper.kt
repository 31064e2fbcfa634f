/*
 * Turns a section into a title SegmentItem followed by one carousel holding every mapped card.
 */
package dashboard.items

import app.dashboard.DashboardSection
import app.dashboard.mapping.CardToCarouselItemMapper
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem

class SectionCarouselMapper(
    private val mapper: CardToCarouselItemMapper
) {

    fun toCarouselItems(section: DashboardSection): List<DashboardItem> {
        val items = section.cards.map { card -> mapper.map(card) }
        // Emptiness follows the card count alone, since each card maps to one item; no cards means
        // no header.
        return if (items.isNotEmpty()) {
            listOf(
                DashboardItem.SegmentItem(section.title),
                DashboardItem.DashboardCarousel(
                    carouselCardItems = items
                )
            )
        } else {
            emptyList()
        }
    }
}
