/*
 * Turns a Firebase RemoteMessage into one of the app's Notification kinds. map runs an ordered
 * chain of checks: communication code, game offer, order id, notification title and body, then
 * data-only landing. The first check that matches decides the kind, so a message that fits several
 * is classed by the earliest. Game offers are built through GameDataMapper. Any exception raised
 * while mapping is logged and turned into Unknown, so map does not throw.
 */
package notifications

import timber.log.Timber
import app.mapping.Mapper
import app.notification.Notification as Notification2
import app.notification.Notification.BalanceUpdate
import app.notification.Notification.LotteryGame
import app.notification.Notification.OrderUpdate
import app.notification.Notification.Promotional
import app.notification.Notification.Transaction as Transaction2
import app.notification.Notification.Unknown
import com.google.firebase.messaging.RemoteMessage

class NotificationMapper(private val gameDataMapper: GameDataMapper) : Mapper<RemoteMessage, Notification2> {

    companion object

    private fun RemoteMessage.hasCommunicationCode() : Boolean = this.data.containsKey("communication_code")

    /**
     * Both Type "G" and a GameType key are needed; a "G" message without GameType falls through to
     * the later checks.
     */
    private fun RemoteMessage.isGameOffer() : Boolean = this.data["Type"] == "G" && this.data.containsKey("GameType")

    private fun RemoteMessage.hasOrderId() : Boolean = this.data.containsKey("order_id")

    /**
     * A title or body that is empty fails this check just as a null one does.
     */
    private fun RemoteMessage.hasNotificationContent() : Boolean =
            notification?.title?.isNotEmpty() == true && notification?.body?.isNotEmpty() == true

    /**
     * A landing message carries its content in data only: it needs a messageId and must have no
     * notification block.
     */
    private fun RemoteMessage.isLandingNotification() : Boolean =
        data.isNotEmpty() && data.containsKey("messageId") && notification == null

    override fun map(value: RemoteMessage): Notification2 {

        // The sent time doubles as the notification id
        val id = value.sentTime.hashCode()

        try {
            return when {
                value.hasCommunicationCode() -> {
                    // Only "B" and "SN_TRACK" are recognised. Because this branch is checked
                    // first, any other code gives Unknown even when game or order data is also
                    // present.
                    when (value.data["communication_code"]) {
                        "B" -> BalanceUpdate(notificationId = id)
                        "SN_TRACK" -> Transaction2(notificationId = id)
                        else -> Unknown(notificationId = id)
                    }
                }
                value.isGameOffer() -> {
                    // If a required game field is missing or malformed, gameDataMapper throws. The
                    // catch below turns the message into Unknown.
                    val data = gameDataMapper.map(id to value.data)
                    LotteryGame(notificationId = id,
                                gameData = data,
                                messageId = value.data["messageId"])
                }
                value.hasOrderId() -> {
                    val orderId = value.data["order_id"] ?: throw IllegalArgumentException("Order Id was not found")
                    OrderUpdate(notificationId = id, orderId = orderId)
                }
                value.hasNotificationContent() -> {

                    Promotional(notificationId = id,
                                title = requireNotNull(value.notification?.title),
                                body = requireNotNull(value.notification?.body),
                                offerId = value.data["offerId"])
                }
                value.isLandingNotification() -> {
                    val code = value.data["customActionCode"]
                    val imageDetails = value.data["pushImageDetails"]
                    // Image details must come with an image landing, and only with one
                    if ((code == "LANDING_IMG" && imageDetails == null) || (code != "LANDING_IMG" && imageDetails != null)) {
                        // For example, code "LANDING_IMG" without pushImageDetails, or no code
                        // with pushImageDetails, ends here and becomes Unknown through the catch.
                        throw IllegalArgumentException("Bad landing notification")
                    }
                    Promotional(notificationId = id,
                                title = requireNotNull(value.data["title"]),
                                body = requireNotNull(value.data["body"]),
                                messageId = requireNotNull(value.data["messageId"]),
                                customActionCode = code,
                                imageUrl = value.data["imageURL"],
                                contentfulEntityId = imageDetails,
                                offerId = value.data["offerId"])
                }
                else -> Unknown(notificationId = id)
            }
        } catch(error: Exception) {
            // Failures from requireNotNull, toInt, date parsing or the game mapper all end here,
            // and the id computed before the try is reused.
            Timber.e("Unable to parse notification $value")
            return Unknown(notificationId = id)
        }
    }
}
