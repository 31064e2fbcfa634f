/*
 * Holds the immutable snapshot the dashboard screen is built from, with a default for every field,
 * so DashboardState() is a valid empty starting state. DashboardReducer produces each later
 * snapshot by copying it.
 */
package dashboard

import app.dashboard.Dashboard
import app.braze.BrazeContentCard
import app.obnotia.ObnoTia
import resources.R
import app.season.Season
import app.store2.UiState
import uk.co.renmerex.coremodule.contentful.GenericPopup
import uk.co.renmerex.coremodule.loyalty.model.CardData
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * Being a data class, equality compares every field, and copy keeps all fields other than the ones
 * named.
 */
data class DashboardState(
    val firstName: String = "",
    val greetingRes: Int = R.string.default_greeting,
    val season: Season? = null,
    val cardData: CardData = CardData.getEmptyCard(),
    val games: List<GameData> = emptyList(),
    val dashboard: Dashboard? = null,
    val warmUpUrls: Set<String> = emptySet(),
    val obnoTia: ObnoTia = ObnoTia(emptyList(), emptyList(), emptyList()),
    val acceptRewardsVoucherWorkName: String = "",
    val showRewardsReceivedPopup: Boolean = false,
    val storeCardLabel: String = "",
    val marketingPopupDetails: GenericPopup.DefaultGenericPopup? = null,
    val isCarouselLoading: Boolean = false,
    val brazeContentCards: List<BrazeContentCard> = emptyList(),
) : UiState
