package game.usecase

import app.game.GameTypeResolver
import app.coroutines.CoroutineContextProvider
import game.scheme.GetContentfulGameEntityDataUseCase as ContentfulGameEntityUseCase
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.toList
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.dashboardmodule.dashboard.DashboardItem
import timber.log.Timber

/**
 * Class responsible for returning a list of [DashboardItem.CommonGameItem] from an
 * input list of [GameData] objects
 *
 * @property getContentfulGameEntityDataUseCase use case to fetch a list of contentful game entities
 * @property getGamesInContentfulMappingUseCase use case to map game types to their associated ids in contentful
 * @property coroutineContextProvider provides access to coroutine dispatchers and contexts
 */
class GetGameDashboardCardsUseCase(
    private val getContentfulGameEntityDataUseCase: ContentfulGameEntityUseCase,
    private val getGamesInContentfulMappingUseCase: GameTypeResolver,
    private val coroutineContextProvider: CoroutineContextProvider
) {

    /**
     * Takes a list of [GameData] objects and converts them to a list [DashboardItem] objects
     *
     * @param gameDataList A list of [GameData] objects we wish to convert
     * @return A list of converted [DashboardItem.CommonGameItem] objects for the entries of [gameDataList]
     * that have a matching Contentful game entity; errors are logged and end the list early
     */
    suspend fun execute(gameDataList: List<GameData>): List<DashboardItem> =
        getContentfulGameEntityDataUseCase
            .execute()
            .let { gameEntities ->
                gameDataList.asFlow()
                    .mapNotNull { data ->
                        gameEntities
                            .firstOrNull { it.identifier == getGamesInContentfulMappingUseCase.getSchemeId(data.gameType) }
                            ?.let { DashboardItem.CommonGameItem(data, it.dashboardCardImage.phoneMedia.url(), it.dashboardCardTitle) }
                    }.flowOn(coroutineContextProvider.io())
                    .catch { Timber.e(it) }
                    .toList()
            }
}
