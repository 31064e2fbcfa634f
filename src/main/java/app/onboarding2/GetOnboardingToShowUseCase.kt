/*
 * Chooses which remote onboarding to show by passing the Contentful onboarding id list to the
 * selector.
 */
package app.onboarding2

import app.factories.ContentfulOnboardingIdListUseCase
import app.onboarding.RemoteOnboardingId
import io.reactivex.rxjava3.core.Maybe

class GetOnboardingToShowUseCase(private val getContentfulRemoteOnboardingIdListUseCase: ContentfulOnboardingIdListUseCase,
                                 private val getRemoteOnboardingUseCase: OnboardingSelector) {

    /**
     * If the id source completes empty, the selector is never called; a null choice from the
     * selector becomes an empty Maybe.
     */
    fun execute(): Maybe<RemoteOnboardingId> = getContentfulRemoteOnboardingIdListUseCase.getOnboardingIds()
            .flatMap { onboardingIdList ->
                getRemoteOnboardingUseCase.selectOnboarding(onboardingIdList)?.let { Maybe.just(it) }
                        ?: Maybe.empty()
            }
}
