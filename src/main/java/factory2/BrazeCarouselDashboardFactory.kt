/*
 * Turns Braze content cards into a dashboard carousel preceded by a header showing the section
 * title, mapping each card through the injected mapper.
 */
package factory2

import app.dashboard.mapping.SummaryMapper as BrazeContentCardToCarouselItemMapper
import app.braze.BrazeContentCard
import app.dashboard.DashboardSection
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.DashboardCarousel
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.SegmentItem

class BrazeCarouselDashboardFactory(
    private val brazeContentCardToCarouselItemMapper: BrazeContentCardToCarouselItemMapper,
) {
    fun create(
        brazeContentCards: List<BrazeContentCard>,
        section: DashboardSection,
    ): List<DashboardItem> {
        val carouselItems = brazeContentCards.map { brazeContentCardToCarouselItemMapper.map(it) }

        // The check runs after mapping, so an empty card list produces no header without a
        // carousel beneath it.
        if (carouselItems.isEmpty()) return emptyList()

        return listOf(SegmentItem(section.title), DashboardCarousel(carouselItems))
    }
}
