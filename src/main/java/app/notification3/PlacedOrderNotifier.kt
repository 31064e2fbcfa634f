/*
 * Builds the notification for an order update as a Single. It fetches the order by id from the
 * cart repository and makes sure the channel exists. The title carries the order number, and the
 * body carries a status text chosen from the order's status and isCsd. Optionally the notification
 * is made ongoing. Nothing runs until subscription, and both the fetch and the building run on the
 * subscriber's thread.
 */
package app.notification3

import app.channels.NotificationChannelKeys
import app.express.notification.ContextManager
import app.notification.NotificationBuilder
import app.notification.NotificationChannelCreator
import app.resources4.ErrorCodes
import io.reactivex.rxjava3.core.Single
import uk.co.brilevia.costa.costa.R
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder

/**
 * The notification of a placed order's status (an order update pushed to the device,
 * PreOrderNotificationWorker): the order is read from the commerce service and posted under its id,
 * with the status text the order history shows; it carries the order, so a tap opens its placed-order
 * screen. A notification that should not be dismissible stays until the app takes it down.
 */
class PlacedOrderNotifier(
    private val cartRepository: api.CartRepository,
    private val contextManager: ContextManager,
    private val notificationBuilder: NotificationBuilder,
    private val notificationChannelCreator: NotificationChannelCreator
) {
    /**
     * A failed fetch or an exception inside map ends the Single in error with nothing built.
     */
    fun notifyOrder(placedOrderId: String, shouldBeDismissible: Boolean): Single<android.app.Notification> =
        Single.fromCallable { cartRepository.getOrderById(placedOrderId) }.map { order ->
            val channelId = contextManager.getString(NotificationChannelKeys.CHANNEL_ID)
            notificationChannelCreator.createChannel(channelId, contextManager.getString(ErrorCodes.NOTIFICATION_CHANNEL_NAME))
            // The notification id is the order id as an Int, so a later update for the same order
            // replaces the earlier notification. An id that is not a decimal integer throws
            // NumberFormatException here, which ends the Single in error.
            notificationBuilder.buildNotification(
                notificationId = placedOrderId.toInt(),
                channelId = channelId,
                title = contextManager.getString(R.string.order_notification_title, order.orderNumber),
                body = contextManager.getString(R.string.order_notification_body, contextManager.getString(statusText(order))),
                notificationData = order
            ).apply {
                // The flag is ORed in, so the builder's other flags are kept. With
                // shouldBeDismissible true, as NotificationHandlerImpl passes it, nothing changes.
                if (!shouldBeDismissible) flags = flags or android.app.Notification.FLAG_ONGOING_EVENT
            }
        }

    /** The order history's status texts (PastOrdersAdapter). */
    private fun statusText(order: PlacedOrder) = when (order.status) {
        // Received, processing and pending orders all show the preparation text. For IN_DELIVERY
        // and COMPLETE the text depends on isCsd. An IN_DELIVERY order with isCsd false still
        // reads as in preparation, and a COMPLETE one with isCsd true gets the isCsd completion
        // text. Every status has a branch, so a new status needs one here.
        PlacedOrder.OrderStatus.RECEIVED, PlacedOrder.OrderStatus.PROCESSING, PlacedOrder.OrderStatus.PENDING ->
            R.string.your_rewards_fragment_status_preparation
        PlacedOrder.OrderStatus.IN_DELIVERY ->
            if (order.isCsd) R.string.your_rewards_fragment_status_out_for_delivery else R.string.your_rewards_fragment_status_preparation
        PlacedOrder.OrderStatus.COMPLETE ->
            if (order.isCsd) R.string.your_rewards_fragment_status_csd_complete else R.string.your_rewards_fragment_status_complete
        PlacedOrder.OrderStatus.CANCELED -> R.string.your_rewards_fragment_status_cancelled
        PlacedOrder.OrderStatus.UNKNOWN -> R.string.your_rewards_fragment_status_unknown
    }
}
