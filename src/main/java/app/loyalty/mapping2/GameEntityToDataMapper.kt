/*
 * Rebuilds domain GameData from a cached GameEntity and drops the entity's card number.
 */
package app.loyalty.mapping2

import app.mapping.Mapper
import uk.co.brilevia.costa.costa.data.loyalty.cache.model.GameEntity
import uk.co.renmerex.coremodule.loyalty.model.GameData

class GameEntityToDataMapper : Mapper<GameEntity,GameData> {
    override fun map(value: GameEntity) = with(value) {
        // The arguments are positional, so their order must follow GameData's constructor
        // parameters.
        GameData(gameId,gameType, gamePoints, prizeType, description, winner, expiryDate,
            isForegroundNotification,notificationId)
    }
}
