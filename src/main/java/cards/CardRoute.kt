/*
 * A sealed set of four tap outcomes, each wrapping the value its handler needs. A when over
 * CardRoute that is used as a value must cover every case, so adding a case means updating each
 * such when.
 */
package cards

import app.navigation3.DeepLinkDestination
import notification.landing.NotificationLandingData
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * Where a tapped dashboard item leads (DashboardViewModel.onCardClicked): a game, a card's content
 * action, a destination, or a campaign's landing page.
 */
sealed class CardRoute {
    data class DashboardItem(val value: GameData) : CardRoute()
    data class ClickAction(val value: CardAction.Contentful) : CardRoute()
    data class Url(val value: DeepLinkDestination) : CardRoute()
    data class Popup(val value: NotificationLandingData) : CardRoute()
}
