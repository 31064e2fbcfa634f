/*
 * Maps an OnboardingType directly to its Onboarding, unlike OnboardingProvider, which returns a
 * Maybe keyed by RemoteOnboardingId.
 */
package app.onboarding

import uk.co.renmerex.coremodule.onboarding.Onboarding

/**
 * Builds the onboarding pages of a type (onboarding4.OnboardingFactory implements it); AppModule
 * binds it, the placed-order and offers screens use it.
 */
interface OnboardingFactory {
    fun createOnboarding(onboardingType: OnboardingType): Onboarding
}
