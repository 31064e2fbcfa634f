/*
 * Turns the Destination chosen on the splash screen into activity launches, each started through a
 * new-task helper. Signed-out states go to welcome or login, update and decommission states go to
 * a force-update screen, and all other destinations go to DestinationRouter.
 */
package app.di.screens

import app.navigation2.DestinationRouter
import app.splash.Destination
import app.splash.DestinationNavigator
import app.ui2.startActivitiesInNewTask
import app.ui2.startActivityInNewTask
import app.update.UpdateState
import uk.co.brilevia.costa.costa.features.home.HomeActivity
import uk.co.brilevia.costa.costa.features.login.credentials.LoginActivity
import uk.co.renmerex.forceupdatemodule.ForceUpdateActivity
import uk.co.renmerex.welcomemodule.splash.SplashActivity
import uk.co.renmerex.welcomemodule.welcome.WelcomeActivity

class SplashNavigator(private val splashActivity: SplashActivity) : DestinationNavigator {

    private fun navigateWithForceUpdate(isLoggedIn: Boolean, updateAvailable: UpdateState.UpdateAvailable) {
        val forceUpdateIntent = ForceUpdateActivity.createIntent(splashActivity, updateAvailable)
        // A dismissable update stacks the force-update screen on top of home when logged in, or on
        // top of welcome otherwise, so closing it lands there; a non-dismissable update is
        // launched alone.
        if (updateAvailable.isModalDismissable) {
            val home = if (isLoggedIn) {
                HomeActivity.launcher.createInitialTabIntent(splashActivity)
            } else {
                WelcomeActivity.createIntent(splashActivity)
            }
            splashActivity.startActivitiesInNewTask(home, forceUpdateIntent)
        } else {
            splashActivity.startActivityInNewTask(forceUpdateIntent)
        }
    }

    private fun openForceUpdate(state: UpdateState.Idle) {
        // A decommissioned app gets a dedicated intent built from the idle update state, with
        // nothing stacked beneath it.
        val intent = ForceUpdateActivity.createDecommissionedIntent(splashActivity, state)
        splashActivity.startActivityInNewTask(intent)
    }

    @Throws(IllegalStateException::class)
    override fun navigate(destination: Destination) {
        when (destination) {
            // OnboardingDestination leads to login with welcome beneath it, while
            // SplashDestination opens welcome alone.
            Destination.OnboardingDestination -> openLogin()
            Destination.SplashDestination -> openWelcome()
            is Destination.UpdateAvailable -> navigateWithForceUpdate(
                isLoggedIn = destination.isLoggedIn,
                updateAvailable = destination.experience
            )
            is Destination.AppIsDecommissioned -> openForceUpdate(destination.experience)
            else -> DestinationRouter().route(splashActivity, destination)
        }
    }

    private fun openLogin() {
        // Welcome is listed first, so login sits on top and backing out of it returns to welcome.
        splashActivity.startActivitiesInNewTask(
            WelcomeActivity.createIntent(splashActivity),
            LoginActivity.createIntent(splashActivity)
        )
    }

    private fun openWelcome() {
        splashActivity.startActivityInNewTask(WelcomeActivity.createIntent(splashActivity))
    }

}
