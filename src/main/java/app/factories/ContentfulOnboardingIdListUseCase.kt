/*
 * Turns the onboardings reported by OnboardingContentSource into known RemoteOnboardingId values,
 * dropping any id string that matches no enum entry's id.
 */
package app.factories

import app.di.binding.OnboardingContentSource
import app.onboarding.RemoteOnboardingId
import io.reactivex.rxjava3.core.Maybe

class ContentfulOnboardingIdListUseCase(private val contentfulRepository: OnboardingContentSource) {

    fun getOnboardingIds(): Maybe<List<RemoteOnboardingId>> {
        // An empty or failed Maybe passes through unchanged.
        return contentfulRepository.getOnboardings()
            .map { onboardingList ->
                onboardingList.map { it.onboardingId }
                    .mapNotNull { onboardingIdString ->
                        RemoteOnboardingId.values().find { it.id == onboardingIdString }
                    }
            }
    }
}
