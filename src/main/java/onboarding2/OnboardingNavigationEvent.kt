/*
 * The closed set of navigation outcomes the onboarding fragment handles: complete, finish the
 * host, move to a page, or open a destination.
 */
package onboarding2

import app.splash.Destination

sealed class OnboardingNavigationEvent {

    object Complete : OnboardingNavigationEvent()

    object Finish : OnboardingNavigationEvent()

    data class GoToPage(val pagePosition: Int) : OnboardingNavigationEvent()

    data class DeepLink(
        val navigationDestination: Destination,
    ) : OnboardingNavigationEvent()

}
