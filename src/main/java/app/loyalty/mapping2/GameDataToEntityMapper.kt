/*
 * Builds a cache GameEntity from domain GameData, copying every game field across. The card number
 * is not part of GameData; it is read from the user session store at mapping time, so each entity
 * is stamped with whichever card is stored when map runs.
 */
package app.loyalty.mapping2

import app.di.prefs.UserSessionStore
import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.loyalty.cache.model.GameEntity
import uk.co.renmerex.coremodule.loyalty.model.GameData

class GameDataToEntityMapper(private val localStorage: UserSessionStore): Mapper<GameData,GameEntity> {
    override fun map(value: GameData): GameEntity =
            with(value) {
                // The session store is read on every call, so mapping after the stored card
                // changes files the game under the new card.
                GameEntity(
                        cardNumber = localStorage.cardNumber,
                        gameId = gameId,
                        gamePoints = gamePoints,
                        gameType = gameType,
                        prizeType = prizeType,
                        description = description,
                        winner = winner,
                        expiryDate = expiryDate,
                        isForegroundNotification = isForegroundNotification,
                        notificationId = notificationId
                )
            }
}
