/*
 * Maps each game response in order through the private map. OffsetDateTime.parse needs an offset
 * or a Z in expiryDate and throws DateTimeParseException otherwise.
 */
package app.loyalty.mapping

import app.loyalty.mapping2.PrizeTypeMapper
import java.time.OffsetDateTime
import javax.inject.Inject
import uk.co.brilevia.costa.costa.data.loyalty.api.model.GameResponse
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.coremodule.loyalty.model.PrizeType

/**
 * The active games: the prize type by its name (none named: NO_PRIZE), not won unless the
 * service says so, the expiry an ISO-8601 date-time in epoch milliseconds. Games from the service
 * are not notifications, so those fields stay empty.
 */
class GameMapper @Inject constructor() {

    /**
     * One game whose expiry cannot be parsed aborts the whole list, because map throws instead of
     * skipping that game.
     */
    fun toDomainList(values: List<GameResponse>): List<GameData> = values.map { map(it) }

    /**
     * A prize name is resolved only when present; null falls back before PrizeTypeMapper is ever
     * called.
     */
    private fun map(value: GameResponse): GameData = with(value) {
        GameData(
            gameId = gameId,
            gameType = gameType,
            gamePoints = gamePoints,
            prizeType = prizeType?.let { PrizeTypeMapper.fromName(it) } ?: PrizeType.NO_PRIZE,
            description = description,
            winner = winner ?: false,
            expiryDate = OffsetDateTime.parse(expiryDate).toInstant().toEpochMilli(),
            isForegroundNotification = null,
            notificationId = null,
        )
    }
}
