/*
 * Picks one onboarding id from a list, and can be cleared.
 */
package app.onboarding2

import app.onboarding.RemoteOnboardingId
import app.store2.Clearable

interface OnboardingSelector : Clearable {

  fun selectOnboarding(onboardingIdList: List<RemoteOnboardingId>): RemoteOnboardingId?
}
