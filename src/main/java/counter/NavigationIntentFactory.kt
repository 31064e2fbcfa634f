/*
 * Builds the intents that open the app on a given screen, mostly as arrays ordered bottom to top
 * in the form Context.startActivities takes. The common shape is SplashActivity, then HomeActivity
 * flagged NEW_TASK and CLEAR_TASK so any existing task is replaced, then the target screen. Tab
 * and fragment destinations instead fold the target into the home intent through
 * buildHomeTabIntents or buildHomeFragmentIntents. buildScanIntent alone returns whatever
 * launchOrPlayStoreIntent gives for the wallet package, and no builder keeps state between calls.
 */
package counter

import android.content.Context
import android.content.Intent
import androidx.annotation.IdRes
import app.navigation.intents.launchOrPlayStoreIntent
import app.resources6.ViewIds
import notification.NotificationIntents
import notification.landing.NotificationLandingData
import uk.co.brilevia.costa.costa.features.express.scan.ExpressCodeScanActivity
import uk.co.brilevia.costa.costa.features.game.GameActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.invitefriends.InviteFriendsActivity
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity
import uk.co.renmerex.qrcodemodule.QRCodeActivity
import uk.co.renmerex.welcomemodule.splash.SplashActivity
import uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity

/**
 * playStoreAppUrl is an Int, and buildScanIntent is the only method that reads it.
 */
class NavigationIntentFactory(
    private val playStoreAppUrl: Int
) : NotificationIntents {

    /**
     * Two intents: the splash, then home opened on ViewIds.mainTab.
     */
    override fun buildMainIntents(context: Context) =
        buildHomeTabIntents(context, ViewIds.mainTab)

    /**
     * Three intents, with the screen from YourRewardsActivity.createIntent placed last, above
     * home.
     */
    fun buildYourRewardsIntents(context: Context): Array<Intent> {
        val splashIntent = Intent(context, SplashActivity::class.java)
        val homeIntent = Intent(context, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val yourRewardsActivityIntent = YourRewardsActivity.createIntent(context)

        return arrayOf(splashIntent, homeIntent, yourRewardsActivityIntent)
    }

    /**
     * Same three-intent shape; the screen placed last is the one from QRCodeActivity.createIntent.
     */
    override fun buildSettingsIntents(context: Context): Array<Intent> {
        val splashIntent = Intent(context, SplashActivity::class.java)
        val homeIntent = Intent(context, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val webViewIntent = QRCodeActivity.createIntent(context)

        return arrayOf(splashIntent, homeIntent, webViewIntent)
    }

    override fun buildOrdersIntents(context: Context) =
        buildHomeTabIntents(context, ViewIds.ordersTab)

    override fun buildAccountIntents(context: Context) =
        buildHomeTabIntents(context, ViewIds.accountTab)

    /**
     * Returns what launchOrPlayStoreIntent builds for GOOGLE_WALLET_PACKAGE and playStoreAppUrl,
     * with no splash or home intent in front of it.
     */
    override fun buildScanIntent(context: Context) =
        context.launchOrPlayStoreIntent(GOOGLE_WALLET_PACKAGE, playStoreAppUrl)

    override fun buildExpressScanIntents(
        context: Context,
        expressScanMode: ExpressScanMode
    ): Array<Intent> {
        val splashIntent = Intent(context, SplashActivity::class.java)
        val homeIntent = Intent(context, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // ExpressCodeScanActivity.createIntent is the only place this method uses expressScanMode.
        val scanActivityIntent = ExpressCodeScanActivity.createIntent(context, expressScanMode)

        return arrayOf(splashIntent, homeIntent, scanActivityIntent)
    }

    override fun buildRewardsIntents(context: Context) =
        buildHomeTabIntents(context, ViewIds.rewardsTab)

    override fun buildStoreIntents(context: Context) =
        buildHomeTabIntents(context, ViewIds.storesTab)

    fun buildGameIntents(context: Context, gameData: GameData): Array<Intent> {
        val splashIntent = Intent(context, SplashActivity::class.java)
        val homeIntent = Intent(context, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // gameData goes only to GameActivity.createIntent, and the game screen is placed above
        // home.
        val webviewIntent = GameActivity.createIntent(context, gameData)
        return arrayOf(splashIntent, homeIntent, webviewIntent)
    }

    override fun buildHelpIntents(context: Context): Array<Intent> {
        val splashIntent = Intent(context, SplashActivity::class.java)
        val homeIntent = Intent(context, HomeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // The last screen is InviteFriendsActivity, started by class with no extras.
        val inviteFriendsIntent = Intent(context, InviteFriendsActivity::class.java)

        return arrayOf(splashIntent, homeIntent, inviteFriendsIntent)
    }

    /**
     * Offers open on the orders tab with ViewIds.offersFragment selected inside it, as two
     * intents.
     */
    override fun buildOfferIntents(context: Context) =
        buildHomeFragmentIntents(context, ViewIds.ordersTab, ViewIds.offersFragment)

    fun buildHomeTabIntents(context: Context, @IdRes tabId: Int):
            Array<Intent> {
        val splashIntent = Intent(context, SplashActivity::class.java)
        // Setting flags with = replaces any flags createInitialTabIntent put on the intent instead
        // of adding to them. Because there is no separate home intent, the array holds only two
        // entries.
        val homeTabIntent = HomeActivity.createInitialTabIntent(context, tabId)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }

        return arrayOf(splashIntent, homeTabIntent)
    }

    fun buildNotificationLandingIntents(
        context: Context,
        notificationLandingData: NotificationLandingData
    ): Array<Intent> {
        val splashIntent = Intent(context, SplashActivity::class.java)
        val homeIntent = Intent(context, HomeActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
        // The landing data travels only in this last intent.
        val webviewIntent = NotificationLandingActivity.createIntent(context, notificationLandingData)
        return arrayOf(splashIntent, homeIntent, webviewIntent)
    }

    /**
     * Splash, then home clearing any existing task: the first two intents of the other builders.
     */
    fun buildHomeIntents(context: Context): Array<Intent> {
        val splashIntent = Intent(context, SplashActivity::class.java)
        val homeIntent = Intent(context, HomeActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }
        return arrayOf(splashIntent, homeIntent)
    }

    /**
     * The splash screen alone, starting and clearing the task, as buildSplashOnlyIntents.
     */
    fun buildSplashIntents(context: Context): Array<Intent> = buildSplashOnlyIntents(context)

    /**
     * No screen opens an order from its id alone (the placed-order screen takes the whole order),
     * so an order's notification opens home on the orders tab, where the order is listed.
     */
    @Suppress("UNUSED_PARAMETER")
    fun buildOrderIntents(context: Context, orderId: Int): Array<Intent> = buildOrdersIntents(context)

    fun buildSplashOnlyIntents(context: Context): Array<Intent> {
        // With no home intent after it, the splash itself carries NEW_TASK and CLEAR_TASK.
        val splashIntent = Intent(context, SplashActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }

        return arrayOf(splashIntent)
    }

    fun buildHomeFragmentIntents(
        context: Context,
        @IdRes tabId: Int,
        @IdRes fragmentId: Int
    ): Array<Intent> {
        val splashIntent = Intent(context, SplashActivity::class.java)
        // As in buildHomeTabIntents, the = overwrites any flags createTabAndFragmentIntent set;
        // tabId and fragmentId must be view ids, as @IdRes marks.
        val homeFragmentIntent = HomeActivity.createTabAndFragmentIntent(context, tabId, fragmentId)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK }

        return arrayOf(splashIntent, homeFragmentIntent)
    }

    private companion object {

        /**
         * Package name of the Google Wallet app, read only by buildScanIntent.
         */
        const val GOOGLE_WALLET_PACKAGE = "com.google.android.apps.walletnfcrel"
    }
}
