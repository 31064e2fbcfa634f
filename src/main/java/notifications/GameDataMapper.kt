/*
 * Builds a GameData from a push message's string map paired with its notification id. GameID,
 * GameType, ExpiryDate and GenerateLocalPush must be present or requireNotNull throws, while
 * Points and Description may be missing. winner is true for any prize type except NO_PRIZE.
 */
package notifications

import app.mapping.Mapper
import app.support.parseDate
import loyalty.model.PrizeTypeConverter
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.coremodule.loyalty.model.PrizeType

class GameDataMapper(
        private val gamePrizeTypeMapper: PrizeTypeConverter) : Mapper<Pair<NotificationId, Map<String, String>>, GameData> {

    companion object {}

    override fun map(value: Pair<NotificationId, Map<String, String>>): GameData =
           value.second.run {
                val prizeType = gamePrizeTypeMapper.map(this["PrizeType"])
                // A GameID or Points that is not numeric throws from toInt. GenerateLocalPush
                // counts as true only for the exact text "true", so "TRUE" gives false.
                GameData(
                     gameId = requireNotNull(this["GameID"]).toInt(),
                     gameType = requireNotNull(this["GameType"]),
                     gamePoints = this["Points"]?.toInt(),
                     prizeType = prizeType,
                     description = this["Description"],
                     winner = prizeType != PrizeType.NO_PRIZE,
                     expiryDate = requireNotNull(this["ExpiryDate"].parseDate()?.time),
                     isForegroundNotification = (requireNotNull(this["GenerateLocalPush"]) == "true"),
                     notificationId = value.first)
            }
}
