/*
 * States the onboarding view model emits to its screen: the page background color, which may be
 * null, the call-to-action button setup for the current page, and the list of pages.
 */
package onboarding2

import androidx.annotation.ColorInt
import app.onboarding.OnboardingPageSpec

sealed class OnboardingUiState {
    data class SetBackgroundColor(
        @ColorInt val backgroundColor: Int? = null,
    ) : OnboardingUiState()
	
    data class CtaOptions(
        val showSkipAll: Boolean,
        val primaryCtaText: String?,
        val showConfirmationOptions: Boolean,
        val confirmationPrimaryButtonTitle: String?,
        val confirmationSecondaryButtonTitle: String?,
    ) : OnboardingUiState()
    data class SetOnboardingPages(val onboardingPages: List<OnboardingPageSpec>) : OnboardingUiState()
}
