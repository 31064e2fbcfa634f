/*
 * Maps content-model onboarding pages to ContentfulOnboardingPage by splitting each one into
 * resource, constraint and analytics configurations, with navigation fixed to FINISH. Each helper
 * reads only the source page, so the helpers can run in any order.
 */
package app.onboarding

import android.graphics.Color
import app.onboarding3.OnboardingPage as OnboardingPageContent
import app.mapping.Mapper

class OnboardingPageMapper : Mapper<OnboardingPageContent, ContentfulOnboardingPage> {

    /**
     * Color.parseColor turns "#FF0000" into 0xFFFF0000 and throws IllegalArgumentException for
     * unparseable text, which aborts a whole mapList. showSkipAll, drawableRes and the animation
     * fields keep their defaults here.
     */
    private fun toPageResourceConfiguration(value: OnboardingPageContent) = 
        OnboardingPage.PageResourceConfiguration(
            pageName = value.pageName,
            pageBackgroundColorInt = Color.parseColor(value.pageBackgroundColor),
            pageHeadingText = value.pageHeadingText,
            pageSubHeadingText = value.pageSubHeadingText,
            imageUrl = value.imageUrl,
            primaryButtonTitle = value.primaryButtonTitle,
            confirmationPrimaryButtonTitle = value.confirmationPrimaryButtonTitle,
            confirmationSecondaryButtonTitle = value.confirmationSecondaryButtonTitle
        )

    /**
     * Notification options are shown only when both confirmation titles are non-null. A page with
     * a primary title but a null secondary one gets false, and a null showSkipAll becomes false.
     */
    private fun toPageConstraints(value: OnboardingPageContent) = 
        PageConstraints(
            showNotificationOptions = if (value.confirmationPrimaryButtonTitle != null && value.confirmationSecondaryButtonTitle != null) true else false,
            showSkipAll = value.showSkipAll ?: false
        )

    private fun toPageAnalyticsConfiguration(
        value: OnboardingPageContent,
    ) = PageAnalyticsConfiguration(
        pageName = value.pageName
    )

    /**
     * Every mapped page ends onboarding on its primary action, whatever the source page contains.
     */
    override fun map(value: OnboardingPageContent): ContentfulOnboardingPage = 
        ContentfulOnboardingPage(
            pageResourceConfiguration = toPageResourceConfiguration(value),
            pageConstraints = toPageConstraints(value),
            pageAnalyticsConfiguration = toPageAnalyticsConfiguration(value),
            navigationTarget = NavigationTarget.FINISH
        )
}
