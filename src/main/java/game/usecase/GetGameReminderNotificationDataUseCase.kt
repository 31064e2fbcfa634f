package game.usecase

import app.game.GameNotificationData
import app.game.GameTypeResolver
import game.scheme.ContentfulGameEntityUseCase
import kotlinx.coroutines.runBlocking
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * Class responsible for returning the GameNotificationData object for
 * the provided GameData for Reminder games
 * @property getGamesInContentfulMappingUseCase use case to map game types to their
 * associated ids in contentful
 * @property getContentfulGameEntityDataUseCase use case to fetch a list of contentful game entities
 */
internal class GetGameReminderNotificationDataUseCase(
    private val getGamesInContentfulMappingUseCase: GameTypeResolver,
    private val getContentfulGameEntityDataUseCase: ContentfulGameEntityUseCase
) {
    /**
     * @param gameData The GameData which contains the game we wish to get the reminder notification data for
     * @return A Maybe wrapping the GameNotificationData associated with the specified identifier. This
     * will map 1-1 to a Contentful entity which holds reminder notification data for a game with a specific id
     */
    fun execute(gameData: GameData): Maybe<GameNotificationData> = getGamesInContentfulMappingUseCase.getSchemeId(gameData.gameType)
        .let { id -> Maybe.fromCallable { findReminderNotificationData(id) } }

    /**
     * Blocks the calling thread while the Contentful entities are fetched, and fetches them again
     * on every call. The entity is matched in the same way as for normal notifications. Only the
     * reminder title and description are taken from it. A null result means no entity has this
     * identifier.
     */
    private fun findReminderNotificationData(identifier: String): GameNotificationData? =
        runBlocking { getContentfulGameEntityDataUseCase.fetchGameEntities() }
            .firstOrNull { it.identifier == identifier }
            ?.let { GameNotificationData(it.reminderNotificationTitle, it.reminderNotificationDescription) }
}
