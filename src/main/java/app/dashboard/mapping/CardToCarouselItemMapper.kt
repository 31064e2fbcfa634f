/*
 * Converts a DashboardCard into a Contentful carousel item by copying its title, subtitle, their
 * colours, image URL and tap analytics event, and by parsing its raw click action with
 * ClickActionParser.
 */
package app.dashboard.mapping

import app.dashboard.DashboardCard
import app.mapping.Mapper
import app.clickaction.ClickActionParser
import uk.co.renmerex.dashboardmodule.dashboard.CarouselCardItem

class CardToCarouselItemMapper() : Mapper<DashboardCard, CarouselCardItem.ContentfulCarouselCardItem> {

    override fun map(value: DashboardCard): CarouselCardItem.ContentfulCarouselCardItem {
        // Arguments are positional, so their order must match the ContentfulCarouselCardItem
        // constructor.
        return CarouselCardItem.ContentfulCarouselCardItem(
            value.title,
            value.titleColor,
            value.subtitle,
            value.subtitleColor,
            value.imageUrl,
            value.tapAnalyticsEvent,
            ClickActionParser.parse(value.clickAction)
        )
    }
}
