/*
 * Turns a Destination into Android activity launches from the given Activity. route picks one
 * private helper per destination, and each helper builds intents and hands them to
 * startActivityInNewTask or startActivitiesInNewTask. Single-intent helpers open HomeActivity on a
 * chosen tab through its launcher. Two-intent helpers pass a first intent and then a feature
 * screen's intent. The class holds no state, so one injected instance can route any number of
 * times.
 */
package app.navigation2

import android.app.Activity
import android.content.Intent
import timber.log.Timber as Logger
import app.resources6.ViewIds
import app.splash.Destination
import app.ui2.startActivitiesInNewTask
import app.ui2.startActivityInNewTask
import javax.inject.Inject
import uk.co.brilevia.costa.costa.features.express.scan.ExpressCodeScanActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.invitefriends.InviteFriendsActivity
import uk.co.brilevia.costa.costa.features.login.credentials.LoginActivity
import uk.co.brilevia.costa.costa.features.ordertotable.OttActivity
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode
import uk.co.renmerex.qrcodemodule.QRCodeActivity
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity
import uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity

class DestinationRouter @Inject constructor() {

    fun route(
        activity: Activity,
        destination: Destination,
    ) {
        // Each branch picks its helper from this table alone. For example, RewardsDestination goes
        // to navigateToMenu and LoginDestination goes to navigateToAccount, so the helper, not the
        // destination's name, decides what opens.
        when (destination) {
            Destination.HomeDestination -> navigateHome(activity)
            Destination.OnboardingDestination -> navigateWelcome(activity)
            Destination.RewardsDestination -> navigateToMenu(activity)
            Destination.SettingsDestination -> navigateToBasket(activity)
            Destination.TermsDestination -> navigateToOffers(activity)
            Destination.WelcomeDestination -> navigateInviteFriends(activity)
            Destination.TutorialDestination -> navigateRewards(activity)
            Destination.LoginDestination -> navigateToAccount(activity)
            is Destination.RegisterDestination -> navigateToOrderToTable(activity)
            Destination.OffersDestination -> navigateToDeliveryScan(activity)
            Destination.StoresDestination -> navigateToExpressMachineScan(activity)
            Destination.ProfileDestination -> navigateToQrCode(activity)
            Destination.MaintenanceDestination -> navigateToStores(activity)
            else -> {
                Logger.d("${destination::class.java.simpleName} not supported")
                navigateHome(activity)
            }
        }
    }

    /**
     * Opens HomeActivity alone, on whatever initial tab createInitialTabIntent picks when no tab
     * id is given.
     */
    private fun navigateHome(activity: Activity) =
        activity.startActivityInNewTask(
            intent = HomeActivity.launcher.createInitialTabIntent(activity),
        )

    /**
     * Passes the home intent ahead of the invite screen's intent. Every two-intent helper below
     * except navigateWelcome uses the same home-then-feature order.
     */
    private fun navigateInviteFriends(activity: Activity) =
        activity.startActivitiesInNewTask(
            HomeActivity.launcher.createInitialTabIntent(activity),
            Intent(activity, InviteFriendsActivity::class.java),
        )

    /**
     * This two-intent helper does not include home: it passes the welcome intent followed by the
     * login intent.
     */
    private fun navigateWelcome(activity: Activity) =
        activity.startActivitiesInNewTask(
            WelcomeActivity.createIntent(activity),
            LoginActivity.createIntent(activity),
        )

    private fun navigateRewards(activity: Activity) =
        activity.startActivitiesInNewTask(
            HomeActivity.launcher.createInitialTabIntent(activity),
            YourRewardsActivity.createIntent(activity),
        )

    /**
     * Account is reached by passing ViewIds.accountTab as the initial tab rather than by starting
     * a separate activity.
     */
    private fun navigateToAccount(activity: Activity) =
        activity.startActivityInNewTask(
            intent = HomeActivity.launcher.createInitialTabIntent(activity, ViewIds.accountTab),
        )

    private fun navigateToOrderToTable(activity: Activity) =
        activity.startActivitiesInNewTask(
            HomeActivity.launcher.createInitialTabIntent(activity),
            OttActivity.createIntent(activity),
        )

    /**
     * Opens home with ViewIds.menuTab as the initial tab.
     */
    private fun navigateToMenu(activity: Activity) {
        activity.startActivityInNewTask(intent = HomeActivity.launcher.createInitialTabIntent(activity, ViewIds.menuTab))
    }

    /**
     * Uses ViewIds.storesTab, the same tab navigateToStores opens, so SettingsDestination and
     * MaintenanceDestination land on the same screen.
     */
    private fun navigateToBasket(activity: Activity) =
        activity.startActivityInNewTask(intent = HomeActivity.launcher.createInitialTabIntent(activity, ViewIds.storesTab))

    /**
     * Both scan helpers start ExpressCodeScanActivity and differ only in the ExpressScanMode
     * passed: DELIVERY here and EXPRESS_MACHINE below.
     */
    private fun navigateToDeliveryScan(activity: Activity) =
        activity.startActivitiesInNewTask(
            HomeActivity.launcher.createInitialTabIntent(activity),
            ExpressCodeScanActivity.createIntent(activity, ExpressScanMode.DELIVERY),
        )

    private fun navigateToExpressMachineScan(activity: Activity) =
        activity.startActivitiesInNewTask(
            HomeActivity.launcher.createInitialTabIntent(activity),
            ExpressCodeScanActivity.createIntent(activity, ExpressScanMode.EXPRESS_MACHINE),
        )

    /**
     * The QR screen's intent comes from QRCodeActivity.intentFactory rather than from a
     * createIntent on the activity itself.
     */
    private fun navigateToQrCode(activity: Activity) =
        activity.startActivitiesInNewTask(
            HomeActivity.launcher.createInitialTabIntent(activity),
            QRCodeActivity.intentFactory.createIntent(activity),
        )

    private fun navigateToStores(activity: Activity) =
        activity.startActivityInNewTask(intent = HomeActivity.launcher.createInitialTabIntent(activity, ViewIds.storesTab))

    private fun navigateToOffers(activity: Activity) =
        activity.startActivityInNewTask(intent = HomeActivity.launcher.createInitialTabIntent(activity, ViewIds.offersTab))
}
