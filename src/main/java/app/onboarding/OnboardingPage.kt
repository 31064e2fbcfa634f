/*
 * The base for onboarding pages. Its OnboardingPageSpec properties come from abstract getters that
 * subclasses implement, not from its own constructor fields. PageResourceConfiguration carries the
 * display data: a background colour as an Int, texts, an image URL, button titles and optional
 * drawable or animation resources.
 */
package app.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

abstract class OnboardingPage(
    private val pageResourceConfiguration: PageResourceConfiguration,
    private val pageConstraints: PageConstraints,
    private val pageAnalyticsConfiguration: PageAnalyticsConfiguration,
    private val navigationTarget: NavigationTarget,
): Parcelable, OnboardingPageSpec {
    /**
     * Evaluated on each access through the subclass getter, so the value follows whatever
     * getNavigationTarget returns.
     */
    override val primaryNavigationTarget: NavigationTarget
        get() = getNavigationTarget()
    /**
     * The secondary target is taken from the page constraints, not from the navigationTarget given
     * to the constructor.
     */
    override val secondaryNavigationTarget: NavigationTarget
        get() = getPageConstraints().notificationOptionNavigation
    override val isSkipAllShown: Boolean
        get() = getPageConstraints().showNotificationOptions
    override val isRepeatable: Boolean
        get() = getPageConstraints().showSkipAll
    override val pageName: String
        get() = getPageAnalyticsConfiguration().pageName

    /**
     * It is parcelable so it can travel in a Bundle with the page. The three button titles have no
     * defaults and must be passed explicitly, even when null.
     */
    @Parcelize
    data class PageResourceConfiguration(
        val pageName: String,
        val pageBackgroundColorInt: Int,
        val pageHeadingText: String,
        val pageSubHeadingText: String,
        val imageUrl: String,
        val showSkipAll: Boolean? = false,
        val primaryButtonTitle: String?,
        val confirmationPrimaryButtonTitle: String?,
        val confirmationSecondaryButtonTitle: String?,
        val drawableRes: Int? = null,
        val animationImagesPath: String = "",
        val animationRes: Int? = null,
    ) : Parcelable

    abstract fun getPageConstraints(): PageConstraints

    abstract fun getPageAnalyticsConfiguration(): PageAnalyticsConfiguration

    abstract fun getNavigationTarget(): NavigationTarget
}
