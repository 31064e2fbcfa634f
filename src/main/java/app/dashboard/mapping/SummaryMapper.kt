/*
 * Converts a BrazeContentCard into a Braze carousel item, passing id, description, image URL and
 * extras through as they are.
 */
package app.dashboard.mapping

import app.mapping.Mapper
import app.braze.BrazeContentCard
import uk.co.renmerex.dashboardmodule.dashboard.CarouselCardItem

class SummaryMapper : Mapper<BrazeContentCard, CarouselCardItem.BrazeCarouselCardItem> {

    /**
     * A null title becomes an empty string; it is the only field here given a fallback.
     */
    override fun map(value: BrazeContentCard) =
        CarouselCardItem.BrazeCarouselCardItem(
            value.id,
            value.title ?: "",
            value.description,
            value.imageUrl,
            value.extras
        )
}
