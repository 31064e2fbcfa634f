package app.di.screens

import android.content.Intent
import app.onboarding2.DashboardNavigationActions
import app.onboarding2.OnboardingView
import app.resources6.R
import counter.NavigationIntentFactory
import customtab.CustomTabLauncher
import navigation.NavController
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

/**
 * Maps onboarding view callbacks to home screen navigation: switching bottom tabs, navigating the
 * controller, or starting other activities.
 */
class HomeNavigator(
    private val homeActivity: HomeActivity,
    private val navController: NavController,
    private val notificationRouteIntentFactory: NavigationIntentFactory
) : OnboardingView {

    private fun getBottomNavigation() = homeActivity.binding.bottomNavigationView

    override fun onGetStarted() {
        getBottomNavigation().selectedItemId = R.id.vouchers
    }

    override fun showLoading() {
        getBottomNavigation().selectedItemId = R.id.profile
    }

    /**
     * Starts the scan screen rather than changing any loading indicator.
     */
    override fun hideLoading() {
        homeActivity.startActivity(notificationRouteIntentFactory.buildScanIntent(homeActivity))
    }

    override fun showEmpty() {
        navController.navigate(DashboardNavigationActions.factory.emptyAction())
    }

    override fun onClose() {
        navController.navigate(DashboardNavigationActions.factory.expressScanAction(ExpressScanMode.EXPRESS_MACHINE))
    }

    override fun onComplete() {
        navController.navigate(DashboardNavigationActions.factory.expressScanAction(ExpressScanMode.EXPRESS_CONTACTLESS))
    }

    override fun onBackPressed() {
        homeActivity.startActivity(YourRewardsActivity.createIntentFromHome(homeActivity))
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
        navController.navigate(DashboardNavigationActions.factory.expressScanAction(ExpressScanMode.DELIVERY))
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
        homeActivity.startActivity(QRCodeActivity.intentFactory.createBaseIntent(homeActivity))
    }

    override fun navigateToUrl(url: String) {
        CustomTabLauncher.launch(homeActivity, url)
    }

    override fun showOnboarding(onboarding: Onboarding) {
        // An onboarding with no pages opens nothing.
        if (onboarding.pages.isNotEmpty()) {
            homeActivity.startActivity(OnboardingActivity.createIntent(homeActivity, onboarding))
        }
    }

    override fun onStartGame() {
        getBottomNavigation().selectedItemId = R.id.games
    }

    override fun setButtonEnabled(enabled: Boolean) {
        val action = DashboardNavigationActions.factory.buttonEnabledAction(enabled = enabled)
        navController.navigate(action)
    }

    override fun showGameResult(gameData: GameData) {
        homeActivity.startActivity(GameActivity.launcher.createIntent(homeActivity, gameData))
    }

    /**
     * Selects the games destination on the controller and also the matching bottom tab so both
     * agree.
     */
    override fun onRetry() {
        navController.selectDestination(R.id.games)
        getBottomNavigation().selectedItemId = R.id.games
    }
}
