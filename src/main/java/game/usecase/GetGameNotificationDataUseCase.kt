package game.usecase

import app.game.GameNotificationData
import app.game.GameTypeResolver
import game.scheme.ContentfulGameEntityUseCase
import kotlinx.coroutines.runBlocking
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * Class responsible for returning the GameNotificationData object for
 * the provided GameData
 * @property getGamesInContentfulMappingUseCase use case to map game types to their
 * associated ids in contentful
 * @property getContentfulGameEntityDataUseCase use case to fetch a list of contentful game entities
 */
internal class GetGameNotificationDataUseCase(
    private val getGamesInContentfulMappingUseCase: GameTypeResolver,
    private val getContentfulGameEntityDataUseCase: ContentfulGameEntityUseCase
) {
    /**
     * @param gameData The GameData which contains the game we wish to get the notification data for
     * @return A Maybe wrapping the GameNotificationData associated with the specified identifier. This
     * will map 1-1 to a Contentful entity which holds notification data for a game with a specific id
     */
    fun execute(gameData: GameData): Maybe<GameNotificationData> = getGamesInContentfulMappingUseCase.getSchemeId(gameData.gameType)
        .let { id -> Maybe.fromCallable { findNotificationData(id) } }

    /**
     * Blocks the calling thread until the Contentful entities are fetched, so this must not run on
     * the main thread. The entity list is fetched again on each call and is not cached here. A
     * null result means no entity matched, and Maybe.q receives it that way.
     */
    private fun findNotificationData(identifier: String): GameNotificationData? =
        runBlocking { getContentfulGameEntityDataUseCase.fetchGameEntities() }
            .firstOrNull {
                // The first entity whose identifier equals the scheme id wins. If several entities
                // share an id, the ones after it are ignored.
                it.identifier == identifier
            }
            ?.let { GameNotificationData(it.notificationTitle, it.notificationDescription) }
}
