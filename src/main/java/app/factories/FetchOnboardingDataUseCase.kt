/*
 * Fetches the onboarding entity for a RemoteOnboardingId by passing its id string to
 * GetOnboardingEntityUseCase, then converts it to OnboardingContent with OnboardingMapper; empty
 * or failed results pass through.
 */
package app.factories

import app.content.mapper.OnboardingMapper
import app.onboarding.RemoteOnboardingId
import app.onboarding3.OnboardingContent
import io.reactivex.rxjava3.core.Maybe

class FetchOnboardingDataUseCase(
    private val getContentfulOnboardingDataUseCase: GetOnboardingEntityUseCase,
    private val contentfulOnboardingMapper: OnboardingMapper
) {

    fun fetchOnboardingData(remoteOnboardingId: RemoteOnboardingId): Maybe<OnboardingContent> =
        getContentfulOnboardingDataUseCase
            .fetchOnboarding(remoteOnboardingId.id)
            .map { contentfulOnboardingMapper.map(it) }
}
