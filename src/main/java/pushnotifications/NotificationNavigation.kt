/*
 * Takes what the interaction activity read from the tapped notification, reports the tap, then
 * picks one destination. The typed payload decides first, then the action code, then an offer id
 * or a plain app launch. Every destination is a call on the interaction activity, so this class
 * only decides.
 */
package pushnotifications

import android.os.Bundle
import android.os.Parcelable
import app.navigation.TabKeyMapper
import app.tracking.TrackingScreen
import app.work2.NotificationTapRetryScheduler
import javax.inject.Inject
import notification.landing.NotificationLandingData
import uk.co.brilevia.costa.costa.data.events.api.EventsApi
import uk.co.brilevia.costa.costa.features.notification.NotificationInteractionActivity
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.loyalty.model.GameData

/**
 * Chooses where a tapped notification leads, from the extras its pending intent carries
 * (app.notification.NotificationBuilder), and opens it through the interaction activity.
 */
class NotificationNavigation @Inject constructor(
    private val activity: NotificationInteractionActivity,
    private val notificationTapRetryScheduler: NotificationTapRetryScheduler,
) {

    /**
     * When notification is null no tap report is queued, but navigation still runs.
     * activitiesStartedCount and isInForeground only matter when nothing specific is found.
     */
    fun handleNotification(
        notification: String?,
        actionCode: String?,
        notificationPendingIntentData: Parcelable?,
        activitiesStartedCount: Int,
        isInForeground: Boolean,
        visibleActivityClassName: String?,
    ) {
        // A message's tap is reported to the events service (OPENED) by its worker, which retries
        // until the call goes through.
        notification?.let { notificationTapRetryScheduler.enqueueRetry(it, EventsApi.Priority.HIGH) }
        // Typed payloads win over the action code: a placed order, a game or landing data opens
        // its own screen even when an action code was also sent.
        when (notificationPendingIntentData) {
            is PlacedOrder -> activity.openPlacedOrder(notificationPendingIntentData)
            is GameData -> activity.openGame(notificationPendingIntentData)
            is NotificationLandingData -> activity.openNotificationLanding(notificationPendingIntentData)
            // A promotional notification's data (app.notification3.NotificationCreator): its
            // landing content, else its offer.
            is Bundle -> {
                val landing = notificationPendingIntentData.getParcelable<NotificationLandingData>(EXTRA_NOTIFICATION_LANDING_DATA)
                when {
                    // Checks run in order, so a bundle carrying both an offer id and an action
                    // code opens the action's screen, not the offers.
                    landing != null -> activity.openNotificationLanding(landing)
                    actionCode != null -> openActionScreen(actionCode)
                    notificationPendingIntentData.getString(EXTRA_OFFER_ID) != null -> activity.openOffers()
                    else -> openApp(activitiesStartedCount, isInForeground)
                }
            }
            else -> if (actionCode != null) openActionScreen(actionCode) else openApp(activitiesStartedCount, isInForeground)
        }
    }

    /**
     * A custom action code names its screen by the app's tab keys (TabKeyMapper: an unknown key is home);
     * a number is an order's id.
     */
    private fun openActionScreen(actionCode: String) {
        val orderId = actionCode.toIntOrNull()
        // A code that parses as an Int, e.g. "1234", opens that order and stops here.
        if (orderId != null) return activity.openOrderById(orderId)
        // Only three tab screens have their own destination; any other parsed screen goes home.
        when (TabKeyMapper().parseTab(actionCode)) {
            TrackingScreen.REWARDS_SCREEN -> activity.openRewards()
            TrackingScreen.SCAN_DELIVERY -> activity.openDeliveryScan()
            TrackingScreen.SCAN_MACHINE -> activity.openExpressMachineScan()
            else -> activity.openHome()
        }
    }

    /**
     * Nothing to show: a running app stays on the screen it shows (the interaction activity only
     * finishes); an app in the background or not running starts from the splash.
     */
    private fun openApp(activitiesStartedCount: Int, isInForeground: Boolean) {
        // The splash opens only when no activity has started and the app isn't in the foreground;
        // either one alone leaves the current screen.
        if (activitiesStartedCount == 0 && !isInForeground) {
            activity.openSplash()
        }
    }

    /**
     * Keys inside a promotional bundle; they must match the keys the notification was built with.
     */
    private companion object {
        const val EXTRA_NOTIFICATION_LANDING_DATA = "EXTRA_NOTIFICATION_LANDING_DATA"
        const val EXTRA_OFFER_ID = "EXTRA_OFFER_ID"
    }
}
