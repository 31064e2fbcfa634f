/*
 * Converts onboarding content to OnboardingContent. Pages keep their order and each goes through
 * OnboardingPageMapper, while the page count is turned into a Float.
 */
package app.content.mapper

import app.mapping.Mapper
import app.onboarding3.OnboardingContent
import uk.co.renmerex.datamodule.contentful.model.OnboardingEntity

class OnboardingMapper(
    private val onboardingPagesMapper: OnboardingPageMapper
) : Mapper<OnboardingEntity, OnboardingContent> {

    override fun map(value: OnboardingEntity) = with(value) {
        OnboardingContent(
            onboardingId = onboardingId,
            pageCount = pageCount.toFloat(),
            pages = pages.map(onboardingPagesMapper::map)
        )
    }
}
