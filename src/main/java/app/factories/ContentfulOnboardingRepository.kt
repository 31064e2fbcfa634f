/*
 * Builds Onboarding objects for OnboardingProvider. FetchOnboardingDataUseCase supplies the
 * content, each page goes through OnboardingPageMapper, and the result is tagged with the
 * requested id. For ids other than NEW_USERS and SYSTEM_NOTIFICATIONS, whether anything is fetched
 * depends on FirstOnboardingStorage.
 */
package app.factories

import app.onboarding.OnboardingPageMapper
import app.onboarding.OnboardingProvider
import app.onboarding.RemoteOnboardingId
import app.storage.FirstOnboardingStorage
import io.reactivex.rxjava3.core.Maybe
import uk.co.renmerex.coremodule.onboarding.Onboarding

class ContentfulOnboardingRepository(
    private val getContentfulOnboardingUseCase: FetchOnboardingDataUseCase,
    private val contentfulOnboardingPageToOnboardingPageMapper: OnboardingPageMapper,
    private val hasSeenFirstOnboardingStorage: FirstOnboardingStorage
) : OnboardingProvider {

    /**
     * Pages keep the content's order; an empty or failed fetch stays empty or failed.
     */
    private fun getContentfulOnboarding(
        remoteOnboardingId: RemoteOnboardingId
    ) = getContentfulOnboardingUseCase.fetchOnboardingData(remoteOnboardingId)
        .map { content ->
            Onboarding(
                pages = content.pages
                    .map { contentfulOnboardingPageToOnboardingPageMapper.map(it) },
                remoteOnboardingId = remoteOnboardingId
            )
        }

    override fun fetchOnboarding(remoteOnboardingId: RemoteOnboardingId): Maybe<Onboarding> =
        when (remoteOnboardingId) {
            // NEW_USERS and SYSTEM_NOTIFICATIONS are fetched whether or not the first onboarding
            // has been seen.
            RemoteOnboardingId.NEW_USERS ->
                getContentfulOnboarding(remoteOnboardingId)
            RemoteOnboardingId.SYSTEM_NOTIFICATIONS ->
                getContentfulOnboarding(remoteOnboardingId)
            else ->
                if (!hasSeenFirstOnboardingStorage.hasSeen()) {
                    // Other ids are fetched only while the first onboarding is unseen; hasSeen is
                    // read when fetchOnboarding is called, not on subscription.
                    getContentfulOnboarding(remoteOnboardingId)
                } else {
                    // Completes without emitting, so subscribers receive no Onboarding.
                    Maybe.empty()
                }
        }
}
