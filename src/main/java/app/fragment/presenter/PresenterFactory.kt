/*
 * Wraps the given onboarding fragment in a new OnboardingPagerAdapter on every call.
 */
package app.fragment.presenter

import onboarding2.OnboardingFragment
import onboarding2.OnboardingPagerAdapter

class PresenterFactory {

    fun createPresenter(fragment: OnboardingFragment) = OnboardingPagerAdapter(fragment)
}
