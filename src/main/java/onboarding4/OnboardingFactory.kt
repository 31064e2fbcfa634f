/*
 * Builds an Onboarding for a given OnboardingType. It maps the type to an
 * OnboardingPagesListFactory.ListType and takes its pages from the injected page-list factory, and
 * it implements app.onboarding.OnboardingFactory.
 */
package onboarding4

import app.onboarding.OnboardingType
import uk.co.renmerex.coremodule.onboarding.Onboarding

class OnboardingFactory @javax.inject.Inject constructor(
	private val onboardingPagesListFactory: OnboardingPagesListFactory
) : app.onboarding.OnboardingFactory {
	override fun createOnboarding(onboardingType: OnboardingType): Onboarding = Onboarding(
		onboardingType = onboardingType,
		pages = onboardingPagesListFactory.createPages(
			listType = when (onboardingType) {
				// Three onboarding types share the SHARE_AND_GIFT list and get the same pages.
				// This when is used as a value and has no else branch, so it must name every
				// OnboardingType, and a new type needs a branch here.
				OnboardingType.SHARE_AND_GIFT, OnboardingType.TREAT_A_FRIEND, OnboardingType.HOW_SHARING_WORKS ->
					OnboardingPagesListFactory.ListType.SHARE_AND_GIFT
				OnboardingType.NO_ONBOARDING ->
					OnboardingPagesListFactory.ListType.NO_ONBOARDING
				OnboardingType.COLLECT_PRE_ORDER ->
					OnboardingPagesListFactory.ListType.COLLECT_PRE_ORDER
				OnboardingType.CLICK_AND_SERVE ->
					OnboardingPagesListFactory.ListType.CLICK_AND_SERVE
			}
		)
	)
}
