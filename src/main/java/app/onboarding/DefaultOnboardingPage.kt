/*
 * A Parcelable, concrete OnboardingPage whose getters hand back exactly the values it was built
 * with.
 */
package app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An onboarding page built in the app (strings and animation from resources), beside
 * ContentfulOnboardingPage, whose content comes from the content service.
 */
@Parcelize
data class DefaultOnboardingPage(
    private val pageResourceConfiguration: OnboardingPage.PageResourceConfiguration,
    private val pageConstraints: PageConstraints,
    private val analyticsConfiguration: PageAnalyticsConfiguration,
    private val navigationTarget: NavigationTarget
) : OnboardingPage(
    pageResourceConfiguration,
    pageConstraints,
    analyticsConfiguration,
    navigationTarget
), Parcelable {
    override fun getNavigationTarget(): NavigationTarget = navigationTarget

    override fun getPageAnalyticsConfiguration(): PageAnalyticsConfiguration = analyticsConfiguration

    override fun getPageConstraints(): PageConstraints = pageConstraints

    /**
     * Not an override, so only code that holds a DefaultOnboardingPage can reach it.
     */
    fun getPageResourceConfiguration(): OnboardingPage.PageResourceConfiguration = pageResourceConfiguration
}
