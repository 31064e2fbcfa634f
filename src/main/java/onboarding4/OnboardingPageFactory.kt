/*
 * Builds one DefaultOnboardingPage for each handled SharingOnboardingType, taking its text from
 * StringProvider and its background color from the injected Context. The four branches share one
 * shape: the same background color id, the same primary and confirmation button strings,
 * showSkipAll false and a FINISH navigation target. Only the page name, heading, subheading and
 * animation differ between them. Any other SharingOnboardingType throws IllegalStateException, so
 * callers must pass only the four handled types.
 */
package onboarding4

import android.content.Context
import androidx.core.content.ContextCompat
import app.onboarding.DefaultOnboardingPage
import app.onboarding.NavigationTarget
import app.onboarding.OnboardingPage
import app.onboarding.PageAnalyticsConfiguration
import app.onboarding.PageConstraints
import app.onboarding.SharingOnboardingType
import app.resources2.StringProvider
import app.resources4.ColorIds
import app.resources4.DialogImages
import app.resources4.ErrorCodes

/**
 * Keeps the injected Context only to resolve the background color id through
 * ContextCompat.getColor. Strings come from StringProvider, and both are looked up again on every
 * createPage call.
 */
class OnboardingPageFactory @javax.inject.Inject constructor(
	private val stringProvider: StringProvider,
	private val context: Context
) {
	/**
	 * Returns a new page on each call. For example, CLICK_AND_SERVE gives a page named "Click
	 * Serve Onboarding" with the click_and_serve heading, subheading and animation, plus the
	 * shared button titles.
	 */
	fun createPage(
		pageType: SharingOnboardingType
	): DefaultOnboardingPage = when (pageType) {
		// The page resources' and the analytics configuration's pageName hold the same literal. Change both together so
		// analytics names keep matching the page.
		SharingOnboardingType.TREAT_A_FRIEND -> {
			// OnboardingPagesListFactory puts this page first in the SHARE_AND_GIFT list, ahead of
			// HOW_SHARING_WORKS, so its position comes from that list and not from this factory.
			DefaultOnboardingPage(
				pageResourceConfiguration = OnboardingPage.PageResourceConfiguration(
					pageName = "Treat a Friend Onboarding",
					pageBackgroundColorInt = ContextCompat.getColor(
						context,
						ColorIds.onboarding_background
					),
					pageHeadingText = stringProvider.getString(ErrorCodes.treat_a_friend_heading),
					pageSubHeadingText = stringProvider.getString(ErrorCodes.treat_a_friend_subheading),
					imageUrl = "",
					primaryButtonTitle = stringProvider.getString(ErrorCodes.onboarding_primary_button),
					confirmationPrimaryButtonTitle = stringProvider
						.getString(ErrorCodes.onboarding_confirmation_primary_button),
					confirmationSecondaryButtonTitle = stringProvider
						.getString(ErrorCodes.onboarding_confirmation_secondary_button),
					animationRes = DialogImages.treat_a_friend_animation,
					animationImagesPath = ""
				),
				pageConstraints = PageConstraints(
					showSkipAll = false
				),
				analyticsConfiguration = PageAnalyticsConfiguration(
					pageName = "Treat a Friend Onboarding"
				),
				navigationTarget = NavigationTarget.FINISH
			)
		}
		// The page and analytics name here is "How To Gift Rewards Onboarding", which does not
		// repeat the enum name, so search for it by this literal rather than by HOW_SHARING_WORKS.
		SharingOnboardingType.HOW_SHARING_WORKS -> {
			DefaultOnboardingPage(
				pageResourceConfiguration = OnboardingPage.PageResourceConfiguration(
					pageName = "How To Gift Rewards Onboarding",
					pageBackgroundColorInt = ContextCompat.getColor(
						context,
						ColorIds.onboarding_background
					),
					pageHeadingText = stringProvider.getString(ErrorCodes.how_sharing_works_heading),
					pageSubHeadingText = stringProvider.getString(ErrorCodes.how_sharing_works_subheading),
					imageUrl = "",
					primaryButtonTitle = stringProvider.getString(ErrorCodes.onboarding_primary_button),
					confirmationPrimaryButtonTitle = stringProvider
						.getString(ErrorCodes.onboarding_confirmation_primary_button),
					confirmationSecondaryButtonTitle = stringProvider
						.getString(ErrorCodes.onboarding_confirmation_secondary_button),
					animationRes = DialogImages.how_sharing_works_animation,
					animationImagesPath = ""
				),
				pageConstraints = PageConstraints(
					showSkipAll = false
				),
				analyticsConfiguration = PageAnalyticsConfiguration(
					pageName = "How To Gift Rewards Onboarding"
				),
				navigationTarget = NavigationTarget.FINISH
			)
		}
		// COLLECT_PRE_ORDER is the only entry in its list, so this one page is the whole list
		// built for ListType.COLLECT_PRE_ORDER.
		SharingOnboardingType.COLLECT_PRE_ORDER -> {
			DefaultOnboardingPage(
				pageResourceConfiguration = OnboardingPage.PageResourceConfiguration(
					pageName = "Pre Order Onboarding",
					pageBackgroundColorInt = ContextCompat.getColor(
						context,
						ColorIds.onboarding_background
					),
					pageHeadingText = stringProvider.getString(ErrorCodes.collect_pre_order_heading),
					pageSubHeadingText = stringProvider.getString(ErrorCodes.collect_pre_order_subheading),
					imageUrl = "",
					primaryButtonTitle = stringProvider.getString(ErrorCodes.onboarding_primary_button),
					confirmationPrimaryButtonTitle = stringProvider
						.getString(ErrorCodes.onboarding_confirmation_primary_button),
					confirmationSecondaryButtonTitle = stringProvider
						.getString(ErrorCodes.onboarding_confirmation_secondary_button),
					animationRes = DialogImages.collect_pre_order_animation,
					animationImagesPath = ""
				),
				pageConstraints = PageConstraints(
					showSkipAll = false
				),
				analyticsConfiguration = PageAnalyticsConfiguration(
					pageName = "Pre Order Onboarding"
				),
				navigationTarget = NavigationTarget.FINISH
			)
		}
		// Like COLLECT_PRE_ORDER, this page stands alone in its list, and its literal name "Click
		// Serve Onboarding" also differs from the enum name.
		SharingOnboardingType.CLICK_AND_SERVE -> {
			DefaultOnboardingPage(
				pageResourceConfiguration = OnboardingPage.PageResourceConfiguration(
					pageName = "Click Serve Onboarding",
					pageBackgroundColorInt = ContextCompat.getColor(
						context,
						ColorIds.onboarding_background
					),
					pageHeadingText = stringProvider.getString(ErrorCodes.click_and_serve_heading),
					pageSubHeadingText = stringProvider.getString(ErrorCodes.click_and_serve_subheading),
					imageUrl = "",
					primaryButtonTitle = stringProvider.getString(ErrorCodes.onboarding_primary_button),
					confirmationPrimaryButtonTitle = stringProvider
						.getString(ErrorCodes.onboarding_confirmation_primary_button),
					confirmationSecondaryButtonTitle = stringProvider
						.getString(ErrorCodes.onboarding_confirmation_secondary_button),
					animationRes = DialogImages.click_and_serve_animation,
					animationImagesPath = ""
				),
				pageConstraints = PageConstraints(
					showSkipAll = false
				),
				analyticsConfiguration = PageAnalyticsConfiguration(
					pageName = "Click Serve Onboarding"
				),
				navigationTarget = NavigationTarget.FINISH
			)
		}
		else -> throw IllegalStateException("PageType [$pageType] not supported.")
	}
}
