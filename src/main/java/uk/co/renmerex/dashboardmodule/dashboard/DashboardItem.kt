/*
 * The row models of the dashboard list, one subtype per row shape. All concrete rows are data
 * classes, so rows with equal fields compare equal and lists of them can be diffed by value.
 * AnimationItem groups the rows that carry an animation resource. Its nested AnimationPlayEvent is
 * a plain payload and is not itself a DashboardItem.
 */
package uk.co.renmerex.dashboardmodule.dashboard

import analytics.AnalyticsEvent2
import cards.CardRoute
import loyalty.model.BeanType
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * A row of the dashboard list (DashboardAdapter): each type has its own view holder; a tappable
 * row reports its [CardRoute] as itemType.
 */
sealed class DashboardItem {

    /** The beans card: the scheme's total, the stamps collected, and its dimension resources. */
    data class BeansItem(
        val beansScheme: Int,
        val beans: List<BeanType>,
        val stampsInnerMargin: Int,
        val stampsMarginTop: Int,
        val beansTextSize: Int,
        val cardSidesMargin: Int,
        val totalTextSize: Int,
        val guidelinePos: Int,
        val itemType: CardRoute,
    ) : DashboardItem()

    /** A section title. */
    data class SegmentItem(val segmentText: String) : DashboardItem()

    /** A section title in the inverse colours (the dashboard's first header). */
    data class InverseSegmentItem(val segmentText: String) : DashboardItem()

    /** A content card with a background image. */
    data class BackgroundItem(
        val title: String,
        val titleColorHex: String,
        val subtitle: String,
        val subtitleColorHex: String,
        val imageUrl: String,
        val tapAnalyticsEvent: AnalyticsEvent2?,
        val itemType: CardRoute,
    ) : DashboardItem()

    /** A game the user has, shown with its content title and image; a tap opens the game. */
    data class CommonGameItem(
        val gameData: GameData,
        val imageUrl: String,
        val cardTitle: String,
    ) : DashboardItem() {
        /**
         * Computed from gameData on every read rather than stored. It is not a constructor
         * property, so it takes no part in equals, hashCode or copy.
         */
        val itemType: CardRoute get() = CardRoute.DashboardItem(gameData)
    }

    /** One carousel of cards. */
    data class DashboardCarousel(val carouselCardItems: List<CarouselCardItem>) : DashboardItem()

    /** A priority tile: an image only. */
    data class PriorityItem(
        val imageUrl: String,
        val tapAnalyticsEvent: AnalyticsEvent2?,
        val itemType: CardRoute,
    ) : DashboardItem()

    /** A row playing a Lottie animation while it is the visible one. */
    sealed class AnimationItem : DashboardItem() {
        /**
         * Each animated row supplies its own. SimpleAnimationItem takes it as its first
         * constructor value, so it is part of that row's equality.
         */
        abstract val animationFile: Int

        /** The adapter's payload telling an animated row to play or pause. */
        data class AnimationPlayEvent(val shouldPlay: Boolean)
    }

    /** An animated card with its title, subtitle and colours as resources. */
    data class SimpleAnimationItem(
        override val animationFile: Int,
        val backgroundColor: Int,
        val titleRes: Int,
        val titleColorRes: Int,
        val subtitleRes: Int,
        val subtitleColorRes: Int,
        val itemType: CardRoute,
    ) : AnimationItem()
}
