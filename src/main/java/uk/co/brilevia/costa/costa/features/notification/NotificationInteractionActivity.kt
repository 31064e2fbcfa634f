/*
 * Entry point for a tapped notification. onCreate passes the intent's message id, custom action
 * code and pending-intent data to NotificationNavigation, along with the started-activity count,
 * whether the app is in the foreground and which activity is visible, then finishes at once. The
 * public open methods each start an array of intents through the startActivities helper. Most of
 * them get that array from NavigationIntentFactory, but openPlacedOrder builds its own.
 */
package uk.co.brilevia.costa.costa.features.notification

import theme.base.BaseActivity
import app.lifecycle.ActivityStartStopCounter
import activitytracking.VisibleActivityInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui2.startActivities
import counter.NavigationIntentFactory
import javax.inject.Inject
import notification.landing.NotificationLandingData
import pushnotifications.NotificationNavigation
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.placedorder.PlacedOrderActivity
import uk.co.renmerex.coremodule.commerce.model.PlacedOrder
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.welcomemodule.splash.SplashActivity

class NotificationInteractionActivity : BaseActivity() {

    @Inject
    lateinit var notificationNavigation: NotificationNavigation

    @Inject
    lateinit var activityStartStopCounter: ActivityStartStopCounter

    @Inject
    lateinit var visibleActivityInfo: VisibleActivityInfo

    @Inject
    lateinit var intentFactory: NavigationIntentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent

        // Any of the three extras may be absent; getStringExtra and getParcelableExtra then return
        // null, which is passed on unchanged.
        notificationNavigation.handleNotification(
            notification = intent.getStringExtra("messageId"),
            actionCode = intent.getStringExtra("customActionCode"),
            notificationPendingIntentData = intent.getParcelableExtra("NOTIFICATION_PENDING_INTENT_DATA"),
            activitiesStartedCount = activityStartStopCounter.startedActivityCount(),
            isInForeground = visibleActivityInfo.isAppInForeground(),
            visibleActivityClassName = visibleActivityInfo.visibleActivityName(),
        )

        // Finishing inside onCreate means this activity never shows a screen of its own and only
        // stays alive long enough to route the notification.
        finish()
    }

    fun openHome() {
        startActivities(this, intentFactory.buildHomeIntents(this))
    }

    fun openSplash() {
        startActivities(this, intentFactory.buildSplashIntents(this))
    }

    fun openOffers() {
        startActivities(this, intentFactory.buildSplashOnlyIntents(this))
    }

    fun openDeliveryScan() {
        startActivities(this, intentFactory.buildExpressScanIntents(this, ExpressScanMode.DELIVERY))
    }

    fun openExpressMachineScan() {
        startActivities(this, intentFactory.buildExpressScanIntents(this, ExpressScanMode.EXPRESS_MACHINE))
    }

    fun openGame(gameData: GameData) {
        startActivities(this, intentFactory.buildGameIntents(this, gameData))
    }

    fun openOrderById(orderId: Int) {
        startActivities(this, intentFactory.buildOrderIntents(this, orderId))
    }

    fun openPlacedOrder(placedOrder: PlacedOrder) {
        startActivities(this, buildNotificationIntents(this, placedOrder))
    }

    fun openNotificationLanding(notificationLandingData: NotificationLandingData) {
        startActivities(this, intentFactory.buildNotificationLandingIntents(this, notificationLandingData))
    }

    fun openRewards() {
        startActivities(this, intentFactory.buildRewardsIntents(this))
    }

    /**
     * The array is splash, home, then the placed-order screen, so the order screen is last and is
     * the one left showing.
     */
    private fun buildNotificationIntents(context: Context, placedOrder: PlacedOrder): Array<Intent> {
        val splash = Intent(context, SplashActivity::class.java)
        val home = Intent(context, HomeActivity::class.java).apply {
            // NEW_TASK combined with CLEAR_TASK starts home in a fresh task and clears any
            // activities already in that task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // isLastOrder is false: the order a notification names need not be the last one placed.
        val placedOrdersIntent = PlacedOrderActivity.create(context, placedOrder, isLastOrder = false)

        return arrayOf(splash, home, placedOrdersIntent)
    }
}
