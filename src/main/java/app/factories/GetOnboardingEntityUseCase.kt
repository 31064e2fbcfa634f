/*
 * Passes an onboarding id string straight to OnboardingContentSource and returns its Maybe of
 * OnboardingEntity, with no mapping or filtering.
 */
package app.factories

import app.di.binding.OnboardingContentSource
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity

class GetOnboardingEntityUseCase(private val contentfulRepository: OnboardingContentSource) {

    fun fetchOnboarding(onboardingId: String): Maybe<OnboardingEntity> {
        return contentfulRepository.getOnboarding(onboardingId)
    }
}
