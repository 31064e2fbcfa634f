/*
 * Keyed by RemoteOnboardingId, so only the three flows that enum lists can be requested.
 */
package app.onboarding

import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.coremodule.onboarding.Onboarding

/**
 * Source of the onboarding pages of a flow; empty when the flow has none.
 */
interface OnboardingProvider {
    fun fetchOnboarding(remoteOnboardingId: RemoteOnboardingId): Maybe<Onboarding>
}
