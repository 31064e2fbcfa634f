/*
 * Produces the games block of the dashboard on the IO context: a title header followed by cards
 * built from at most three games. Nothing is shown when the gamification flag is off, the game
 * list is empty, or the use case returns no cards.
 */
package factory2

import app.coroutines.CoroutineContextProvider
import app.dashboard.DashboardSection
import game.usecase.GetGameDashboardCardsUseCase
import app.game.AlwaysOnFlag
import kotlinx.coroutines.withContext
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem.SegmentItem

class GameSectionDashboardFactory(
    private val getGameDashboardCardsUseCase: GetGameDashboardCardsUseCase,
    private val isGamificationEnabled: AlwaysOnFlag,
    private val coroutineContextProvider: CoroutineContextProvider,
) {

    suspend fun create(
        games: List<GameData>,
        section: DashboardSection,
    ): List<DashboardItem> = withContext(coroutineContextProvider.io()) {

        // For example, with five games passing the checks, only the first three reach the use
        // case; an empty list fails shouldShowGames and leaves cards null.
        val cards = games
            .takeIf(::shouldShowGames)
            ?.take(MAX_GAMES_ON_DASHBOARD)
            ?.takeIf { it.isNotEmpty() }
            ?.let { getGameDashboardCardsUseCase.execute(it) }

        return@withContext cards?.takeIf { it.isNotEmpty() }?.let { pgCards ->
            listOf(SegmentItem(section.title)) + pgCards
        }.orEmpty()
    }

    private fun shouldShowGames(games: List<GameData>) = isGamificationEnabled.isEnabled() && games.isNotEmpty()

    companion object {
        private const val MAX_GAMES_ON_DASHBOARD = 3
    }
}
