/*
 * Turns a ListType into an ordered list of onboarding pages. Each ListType selects a fixed
 * sequence of SharingOnboardingType values, and OnboardingPageFactory builds each value into a
 * page in that order.
 */
package onboarding4

import app.onboarding.DefaultOnboardingPage
import app.onboarding.SharingOnboardingType

class OnboardingPagesListFactory @javax.inject.Inject constructor(
	private val onBoardingPageFactory: OnboardingPageFactory
) {
	fun createPages(listType: ListType): List<DefaultOnboardingPage> = when (listType) {
		ListType.SHARE_AND_GIFT -> listOf(
			SharingOnboardingType.TREAT_A_FRIEND,
			SharingOnboardingType.HOW_SHARING_WORKS
		)
		ListType.COLLECT_PRE_ORDER -> listOf(
			SharingOnboardingType.COLLECT_PRE_ORDER
		)
		ListType.CLICK_AND_SERVE -> listOf(
			SharingOnboardingType.CLICK_AND_SERVE
		)
		// Maps to an empty list, so createPage is never called for this type.
		ListType.NO_ONBOARDING -> emptyList<SharingOnboardingType>()
	}.map { onBoardingPageFactory.createPage(pageType = it) }

	enum class ListType { NO_ONBOARDING, SHARE_AND_GIFT, COLLECT_PRE_ORDER, CLICK_AND_SERVE }
}
