package app.notification3

import app.channels.NotificationChannelKeys
import app.express.notification.ContextManager
import app.notification.NotificationBuilder
import app.notification.NotificationChannelCreator
import app.resources4.ErrorCodes
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.R

/**
 * The notification of a placed order's status (an order update pushed to the device,
 * PreOrderNotificationWorker): the order is read from the commerce service and posted under its id.
 * A notification that should not be dismissible stays until the app takes it down.
 */
class PlacedOrderNotifier(
    private val cartRepository: api.CartRepository,
    private val contextManager: ContextManager,
    private val notificationBuilder: NotificationBuilder,
    private val notificationChannelCreator: NotificationChannelCreator
) {
    fun notifyOrder(placedOrderId: String, shouldBeDismissible: Boolean): Single<android.app.Notification> =
        Single.fromCallable { cartRepository.getOrderById(placedOrderId) }.map { order ->
            val channelId = contextManager.getString(NotificationChannelKeys.CHANNEL_ID)
            notificationChannelCreator.createChannel(channelId, contextManager.getString(ErrorCodes.NOTIFICATION_CHANNEL_NAME))
            notificationBuilder.buildNotification(
                notificationId = placedOrderId.toInt(),
                channelId = channelId,
                title = contextManager.getString(R.string.order_notification_title, order.orderNumber),
                body = contextManager.getString(R.string.order_notification_body, order.status.name)
            ).apply {
                if (!shouldBeDismissible) flags = flags or android.app.Notification.FLAG_ONGOING_EVENT
            }
        }
}
