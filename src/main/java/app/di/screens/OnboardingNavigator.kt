/*
 * Adapts the onboarding navigation interface for the onboarding activity by handing each selected
 * destination to DestinationRouter, with the activity as context.
 */
package app.di.screens

import app.navigation2.DestinationRouter
import app.splash.Destination
import onboarding2.OnboardingNavigator as OnboardingNavigation
import uk.co.renmerex.welcomemodule.onboarding.OnboardingActivity

class OnboardingNavigator(
    private val onboardingActivity: OnboardingActivity,
    private val deeplinkNavigation: DestinationRouter
) : OnboardingNavigation {

    override fun onDestinationSelected(navigationDestination: Destination) {
        deeplinkNavigation.route(onboardingActivity, navigationDestination)
    }

    override fun onDismiss() {
        // Every call throws IllegalStateException.
        error("Not supported in the UK app")
    }

}
