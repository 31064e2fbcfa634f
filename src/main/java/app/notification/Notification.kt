/*
 * Models incoming notification kinds as a sealed hierarchy, so a when over Notification can cover
 * every case without an else branch. Each subtype carries a notificationId; order updates add an
 * order id, promotional ones a title and body with optional extras, and both lottery types carry
 * game data.
 */
package app.notification

import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * notificationId is open so each data class overrides it and includes it in equals, hashCode and
 * copy.
 */
sealed class Notification(open val notificationId: Int) {
    data class BalanceUpdate(override val notificationId: Int) : Notification(notificationId)
    data class Transaction(override val notificationId: Int) : Notification(notificationId)
    data class Unknown(override val notificationId: Int) : Notification(notificationId)
    data class OrderUpdate(
        override val notificationId: Int,
        val orderId: String
    ) : Notification(notificationId)

    data class Promotional(
        override val notificationId: Int,
        val messageId: String? = null,
        val title: String,
        val body: String,
        val customActionCode: String? = null,
        val imageUrl: String? = null,
        val contentfulEntityId: String? = null,
        val offerId: String? = null,
    ) : Notification(notificationId)

    /**
     * Unlike Promotional, messageId has no default, so callers must pass it, even as null.
     */
    data class LotteryGame(
        override val notificationId: Int,
        val gameData: GameData,
        val messageId: String?,
    ) : Notification(notificationId)

    data class LotteryReminder(
        override val notificationId: Int,
        val gameData: GameData,
    ) : Notification(notificationId)
}
