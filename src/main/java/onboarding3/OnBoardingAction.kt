/*
 * Defines analytics screens for onboarding; OnBoardingScreen reports its screenName as the screen
 * value, and data-class equality makes two screens with the same name equal.
 */
package onboarding3

import analytics.AnalyticsScreen

open class OnBoardingAction(
    override val value: String,
    override val params: Map<String, String> = mapOf()
) : AnalyticsScreen {
    data class OnBoardingScreen(val screenName: String) : OnBoardingAction(screenName)
}
