/*
 * Turns a game type into a stream of game schemes. The type is first resolved to a scheme id. Each
 * scheme the repository emits for that id is then paired with its matching content entry, and each
 * pair is mapped to a GameScheme. All of this work runs on the io context.
 */
package app.game

import app.coroutines.CoroutineContextProvider
import app.game2.GameSchemeRepository
import app.util.asEntityFlow
import game.scheme.GetContentfulGameEntityDataUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull

class GameSchemeLoader(
    private val getGamesInContentfulMappingUseCase: GameTypeResolver,
    private val gameSchemeRepository: GameSchemeRepository,
    private val getContentfulGameEntityDataUseCase: GetContentfulGameEntityDataUseCase,
    private val contentfulGameDataToGameSchemeMapper: GameSchemeMapper,
    private val coroutineContextProvider: CoroutineContextProvider
) {
    fun loadGameScheme(gameType: String): Flow<GameScheme> {
        // An unmapped game type gives an empty flow, which completes without emitting rather than
        // failing.
        val schemeId = getGamesInContentfulMappingUseCase.getSchemeId(gameType) ?: return emptyFlow()

        // The entry list is fetched again for every emitted scheme. mapLatest cancels a mapping
        // still running when a newer pair arrives, and flowOn moves all of these upstream steps
        // onto io.
        return gameSchemeRepository.observeGameScheme(schemeId).asEntityFlow()
            // Pairs each scheme with its Contentful entry; schemes without one are skipped.
            .mapNotNull { scheme ->
                getContentfulGameEntityDataUseCase.execute()
                    .firstOrNull { it.identifier == scheme.id }
                    ?.let { scheme to it }
            }
            .mapLatest(contentfulGameDataToGameSchemeMapper::map)
            .flowOn(coroutineContextProvider.io())
    }
}
