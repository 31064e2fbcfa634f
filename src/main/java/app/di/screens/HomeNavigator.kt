/*
 * Turns OnboardingView callbacks on the home screen into navigation in one of three ways:
 * selecting a bottom navigation tab, navigating the NavController with a
 * DashboardNavigationActions action, or starting another activity from homeActivity. It keeps no
 * state of its own, and every call acts at once on the activity and controller it was built with.
 */
package app.di.screens

import android.content.Intent
import app.onboarding2.DashboardNavigationActions
import app.onboarding2.OnboardingView
import app.resources6.ViewIds
import counter.NavigationIntentFactory
import app.browser.CustomTabLauncher
import androidx.navigation.NavController
import notification.landing.NotificationLandingData
import uk.co.brilevia.costa.costa.features.game.GameActivity
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.invitefriends.InviteFriendsActivity
import uk.co.renmerex.coremodule.features.express.scan.ExpressScanMode
import uk.co.renmerex.coremodule.loyalty.model.GameData
import uk.co.renmerex.coremodule.onboarding.Onboarding
import uk.co.renmerex.notificationmodule.domain.notification.landing.NotificationLandingActivity
import uk.co.renmerex.qrcodemodule.QRCodeActivity
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity
import uk.co.renmerex.yourrewardsmodule.ui.YourRewardsActivity

class HomeNavigator(
    private val homeActivity: HomeActivity,
    private val navController: NavController,
    private val notificationRouteIntentFactory: NavigationIntentFactory
) : OnboardingView {

    /**
     * Looks the view up through homeActivity.binding on each call instead of caching it.
     */
    private fun getBottomNavigation() = homeActivity.binding.bottomNavigationView

    override fun onGetStarted() {
        // Setting selectedItemId switches tabs as a user tap would, through the bottom bar's
        // selection handling; here it lands on the stores tab.
        getBottomNavigation().selectedItemId = ViewIds.storesTab
    }

    override fun showLoading() {
        getBottomNavigation().selectedItemId = ViewIds.accountTab
    }

    /**
     * Leaves the home screen in place and starts the scan activity from the intent the factory
     * builds for this activity.
     */
    override fun hideLoading() {
        homeActivity.startActivity(notificationRouteIntentFactory.buildScanIntent(homeActivity))
    }

    override fun showEmpty() {
        navController.navigate(DashboardNavigationActions.factory.toDashboardAction())
    }

    override fun onClose() {
        // onClose, onComplete and showNext all navigate with the same express scan action and
        // differ only in the mode: machine here, contactless and delivery in the other two.
        navController.navigate(DashboardNavigationActions.factory.toExpressScanAction(ExpressScanMode.EXPRESS_MACHINE))
    }

    override fun onComplete() {
        navController.navigate(DashboardNavigationActions.factory.toExpressScanAction(ExpressScanMode.EXPRESS_CONTACTLESS))
    }

    override fun onBackPressed() {
        homeActivity.startActivity(YourRewardsActivity.createIntent(homeActivity))
    }

    override fun showCard(notificationLandingData: NotificationLandingData) {
        homeActivity.startActivity(
            NotificationLandingActivity.createIntent(
                homeActivity,
                notificationLandingData
            )
        )
    }

    override fun showNext() {
        navController.navigate(DashboardNavigationActions.factory.toExpressScanAction(ExpressScanMode.DELIVERY))
    }

    override fun onDismiss() {
        homeActivity.startActivity(
            Intent(
                homeActivity,
                InviteFriendsActivity::class.java
            )
        )
    }

    override fun onSkip() {
        homeActivity.startActivity(QRCodeActivity.intentFactory.createIntent(homeActivity))
    }

    override fun navigateToUrl(url: String) {
        CustomTabLauncher.openUrl(homeActivity, url)
    }

    override fun showOnboarding(onboarding: Onboarding) {
        // An onboarding with no pages is ignored, so no empty onboarding screen is opened.
        if (onboarding.pages.isNotEmpty()) {
            homeActivity.startActivity(OnboardingActivity.newIntent(homeActivity, onboarding))
        }
    }

    override fun onStartGame() {
        getBottomNavigation().selectedItemId = ViewIds.mainTab
    }

    override fun setButtonEnabled(enabled: Boolean) {
        // The flag goes on to the rewards destination as canShowShareGiftOnboarding; nothing on
        // the current screen is enabled or disabled.
        val action = DashboardNavigationActions.factory.toHomeRewardsAction(canShowShareGiftOnboarding = enabled)
        navController.navigate(action)
    }

    override fun showGameResult(gameData: GameData) {
        homeActivity.startActivity(GameActivity.createIntent(homeActivity, gameData))
    }

    override fun onRetry() {
        // Navigates the controller to the main tab first, then sets the bottom bar selection so
        // the highlighted item matches what is shown.
        navController.navigate(ViewIds.mainTab)
        getBottomNavigation().selectedItemId = ViewIds.mainTab
    }
}
