package uk.co.brilevia.costa.costa.data.loyalty.cache.model

import androidx.annotation.Keep
import uk.co.renmerex.coremodule.loyalty.model.PrizeType

/**
 * A stored game (table Game, keyed by gameId), tied to the card it was saved for; the columns in
 * the order Room's given GameDaoImpl reads and writes them.
 */
@Keep
data class GameEntity(
    val cardNumber: String,
    val gameId: Int,
    val gamePoints: Int?,
    val gameType: String,
    val prizeType: PrizeType,
    val description: String?,
    val winner: Boolean,
    val expiryDate: Long,
    val isForegroundNotification: Boolean?,
    val notificationId: Int?
)
