/*
 * A parcelable concrete OnboardingPage that keeps its four configurations and returns them from
 * the getters, so OnboardingPage's derived properties read these values. The same values are also
 * passed to the superclass constructor, but the overrides return this class's own copies.
 */
package app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentfulOnboardingPage(
    private val pageResourceConfiguration: OnboardingPage.PageResourceConfiguration,
    private val pageConstraints: PageConstraints,
    private val pageAnalyticsConfiguration: PageAnalyticsConfiguration,
    private val navigationTarget: NavigationTarget
) : OnboardingPage(
    pageResourceConfiguration,
    pageConstraints,
    pageAnalyticsConfiguration,
    navigationTarget
), Parcelable {
    override fun getNavigationTarget(): NavigationTarget {
        return navigationTarget
    }

    override fun getPageAnalyticsConfiguration(): PageAnalyticsConfiguration {
        return pageAnalyticsConfiguration
    }

    override fun getPageConstraints(): PageConstraints {
        return pageConstraints
    }

    /**
     * Not an override, since OnboardingPage declares no abstract getter for the resource
     * configuration.
     */
    fun getPageResourceConfiguration(): OnboardingPage.PageResourceConfiguration {
        return pageResourceConfiguration
    }
}
