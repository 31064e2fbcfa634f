/*
 * The kinds of card one dashboard carousel holds. The two card kinds are data classes compared
 * field by field, Braze extras included. EmptyCarouselCardItem is one shared object, so every
 * placeholder equals every other.
 */
package uk.co.renmerex.dashboardmodule.dashboard

import analytics.AnalyticsEvent2
import cards.CardRoute

/** A card of a dashboard carousel: loading placeholder, content card or Braze content card. */
sealed class CarouselCardItem {
    object EmptyCarouselCardItem : CarouselCardItem()

    data class ContentfulCarouselCardItem(
        val title: String,
        val titleColorHex: String,
        val subtitle: String,
        val subtitleColorHex: String,
        val imageUrl: String,
        val tapAnalyticsEvent: AnalyticsEvent2?,
        val itemType: CardRoute,
    ) : CarouselCardItem()

    data class BrazeCarouselCardItem(
        val id: String,
        val title: String,
        val description: String,
        val imageUrl: String,
        val extras: Map<String, Any>,
    ) : CarouselCardItem()
}
