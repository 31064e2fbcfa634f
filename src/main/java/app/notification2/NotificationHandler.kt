/*
 * Declares the single entry point through which a notification is handed over for handling.
 */
package app.notification2

import app.notification.Notification

/**
 * Shows a notification the app raises itself (ScheduledLotteryNotificationWorker's lottery
 * reminder). Its implementation (NotificationHandlerImpl, which app.notification2.CheckoutFactory
 * builds) is not in the tree.
 */
interface NotificationHandler {
    /**
     * Returns Unit, so any result or failure of the handling stays with the implementation.
     */
    fun onNewNotification(notification: Notification)
}
