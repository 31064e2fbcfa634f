/*
 * Defines the closed set of messages that change the dashboard's state, each carrying the one new
 * value for a single DashboardState field. DashboardReducer matches on these classes and copies
 * the value into the state only when it differs from the current one.
 */
package dashboard

import app.dashboard.Dashboard
import app.braze.BrazeContentCard
import app.obnotia.ObnoTia
import app.season.Season
import store.Action
import uk.co.renmerex.coremodule.contentful.GenericPopup
import uk.co.renmerex.coremodule.loyalty.model.CardData
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * Being sealed, every subclass lives in this file, so the reducer's when can match each one, while
 * other Action types fall through to its else branch.
 */
sealed class DashboardAction : Action {
    data class FirstNameChanged(val firstName: String) : DashboardAction()

    data class StoreCardLabelChanged(val storeCardLabel: String) : DashboardAction()

    data class DashboardChangedAction(val dashboard: Dashboard) : DashboardAction()

    data class CardChangedAction(val cardData: CardData) : DashboardAction()

    data class GamesChangedAction(val games: List<GameData>) : DashboardAction()

    /**
     * A null season is a valid payload and clears the season held in the state.
     */
    data class SeasonChangedAction(val season: Season?) : DashboardAction()

    data class ObnoTiaChangedAction(val obnoTia: ObnoTia) : DashboardAction()

    data class AcceptRewardVouchersWorkNameAction(val name: String) : DashboardAction()

    data class RewardsReceivedPopupAction(val showPopup: Boolean) : DashboardAction()

    data class MarketingPopupAction(val marketingPopup: GenericPopup.DefaultGenericPopup) : DashboardAction()

    data class CarouselLoadingAction(val isLoading: Boolean) : DashboardAction()

    data class BrazeContentCards(val brazeContentCards: List<BrazeContentCard>) : DashboardAction()
}
