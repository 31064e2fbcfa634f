/*
 * A stateless object whose one call maps each kind of dashboard click action to a card route. A
 * Route's url is wrapped twice, first as a content action, while landing data passes through as it
 * is.
 */
package app.clickaction

import notification.landing.NotificationLandingData
import app.dashboard.DashboardCard
import cards.CardAction
import cards.CardRoute

object ClickActionParser {
    /**
     * A content route becomes the card's content action, a campaign's landing data its landing page;
     * any other click action is refused with IllegalStateException (the card mappers log and skip
     * such a card).
     */
    fun parse(clickAction: DashboardCard.ClickAction): CardRoute = when (clickAction) {
        is DashboardCard.Route -> CardRoute.ClickAction(CardAction.Contentful(clickAction.url))
        is NotificationLandingData -> CardRoute.Popup(clickAction)
        else -> error("Unsupported click action $clickAction")
    }
}
